/* Stand-in for ExoPlayer's ListenerSet: listeners a get each event sent with its flag until released (b). */
package p0;

import java.util.ArrayList;

public final class m_2 {
    public interface Listener {
        void onEvent(int flag, Object event);
    }

    public final ArrayList<Listener> a = new ArrayList<>();
    public boolean b;

    /** sendEvent. */
    public void e(int flag, Object event) {
        if (b) {
            return;
        }
        for (Listener listener : new ArrayList<>(a)) {
            listener.onEvent(flag, event);
        }
    }

    /** release. */
    public void d() {
        b = true;
        a.clear();
    }
}
