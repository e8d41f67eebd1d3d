/*
 * Stand-in for a multi-purpose Firestore internal: AsyncQueue's DelayedTask (runnable k, future l, queue m)
 * and the index backfill scheduler (pending task k, queue l, backfiller m).
 */
package a1;

public class v_2 {
    public Object k;
    public Object l;
    public Object m;

    /** markDone: the task is no longer pending. */
    public void k0() {
        l = null;
    }
}
