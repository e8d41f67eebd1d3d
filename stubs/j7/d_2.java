/* Stand-in for a FlutterFire core plugin internal: the core plugin with its application context and the auth domains by app name. */
package j7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public static final Map<String, String> l = new HashMap<>();
    public final Context j;

    public d_2(Context context) {
        this.j = context;
    }
}
