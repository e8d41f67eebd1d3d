/* Stand-in for a Firestore SDK internal: a listener that passes a task's result or failure on to a completion source. */
package n5;

public final class n_2 {
    public final t4.h_2 c;

    public n_2(t4.h_2 source) {
        this.c = source;
    }

    public void a(Object result) {
        c.b(result);
    }

    public void b(Exception failure) {
        c.a(failure);
    }
}
