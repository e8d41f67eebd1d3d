/* Stand-in for a Firestore SDK internal: a Query whose get task a the backend completes. */
package k5;

public final class c1_2 {
    public final t4.h_2 a = new t4.h_2();

    public t4.o_2 c(Object source) {
        return a.a;
    }
}
