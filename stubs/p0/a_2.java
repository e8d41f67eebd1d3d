/* Stand-in for ExoPlayer's Log. */
package p0;

import android.util.Log;

public final class a_2 {
    /** Logs an error with its throwable. */
    public static void f(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
