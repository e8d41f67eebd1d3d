/* Stand-in for a library Runnable made with the object that posts it; its use shows nothing it must do. */
package s;

public class e implements Runnable {
    public final Object target;

    public e(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
    }
}
