/* Stand-in for ExoPlayer's NetworkTypeObserver listener holder (listener a, observer c). */
package p0;

import java.lang.ref.WeakReference;

public final class p_2 {
    /** The observer: b() is the current network type a. */
    public static final class Observer {
        public int a;

        public int b() {
            return a;
        }
    }

    public WeakReference<Object> a;
    public Observer c;
}
