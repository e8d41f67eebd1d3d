/* Stand-in for a Play-services tasks internal: the TaskCompletionSource that completes its task. */
package t4;

public final class h_2 {
    public final o_2 a = new o_2();

    public void b(Object result) {
        a.k(result, null);
    }

    public void a(Exception exception) {
        a.k(null, exception);
    }
}
