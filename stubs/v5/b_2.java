/* Stand-in for Firestore's AbstractStream (health check a, worker queue f, state h, backoff l). */
package v5;

public class b_2 {
    /** ExponentialBackoff: a() resets its delay. */
    public static class Backoff {
        public long currentBaseMs = 1000L;

        public void a() {
            currentBaseMs = 0L;
        }
    }

    public a1.v_2 a;
    public w5.e f;
    public x_2 h;
    public Backoff l = new Backoff();
}
