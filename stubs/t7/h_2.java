/* Stand-in for a webview_flutter plugin internal: the callback of removeStrongReference for identifier a, logging a failure. */
package t7;

import android.util.Log;

public final class h_2 {
    public final long a;

    public h_2(long identifier) {
        this.a = identifier;
    }

    public void b(boolean failed) {
        if (failed) {
            Log.e("PigeonProxyApiBaseCodec", "Failed to remove Dart strong reference with identifier: " + a);
        }
    }
}
