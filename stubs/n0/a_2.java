/* Stand-in for an ExoPlayer internal: the becoming-noisy receiver (listener a, manager c). */
package n0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a_2 extends BroadcastReceiver {
    /** The player's component listener, a its player. */
    public static class Listener {
        public t0.d0_2 a;
    }

    public Listener a;
    public b_2 c;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
