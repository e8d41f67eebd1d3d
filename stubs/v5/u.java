/* Stand-in for Firestore's OnlineStateTracker (state a, pending timer c). */
package v5;

import android.util.Log;

public class u {
    public int a;
    public Object c;

    /** Logs the warning that the client is offline. */
    public void a(String message) {
        Log.w("OnlineStateTracker", message);
    }

    /** setAndBroadcastState. */
    public void b(int state) {
        a = state;
    }
}
