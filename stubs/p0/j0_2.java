/* Stand-in for ExoPlayer's Util: the device debug info a_3. */
package p0;

import android.os.Build;

public final class j0_2 {
    public static final String a_3 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
