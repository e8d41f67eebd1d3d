/* Stand-in for ExoPlayer's PlayerMessage (target a_3, type c, payload d). */
package t0;

public class d1_2 {
    public interface Target {
        void b(int messageType, Object payload) throws k_2;
    }

    public Target a_3;
    public int c;
    public Object d;
    public boolean isDelivered;
    public boolean isProcessed;

    /** markAsProcessed: records whether delivery happened and wakes the waiters. */
    public synchronized void a(boolean isDelivered) {
        this.isDelivered |= isDelivered;
        this.isProcessed = true;
        notifyAll();
    }
}
