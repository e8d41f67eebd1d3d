/* Stand-in for a Play-services tasks internal: a countdown that completes once it reaches zero. */
package c1;

public class h_2 {
    public final Object a = new Object();
    /** Counts left. */
    public long l;
    /** Set once the countdown is over; later counts do nothing. */
    public boolean m;
    /** The failure stored when counted below zero. */
    public Exception n;
    /** Runs when the countdown completes. */
    public Runnable onComplete;

    /** Completes the countdown and runs onComplete. */
    public void a() {
        m = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
