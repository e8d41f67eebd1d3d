/*
 * Stand-in for a webview_flutter plugin internal: the instance manager (finalization listener a,
 * identifiers of the instances it knows b, weak instances c, strong instances d, reference queue e,
 * identifiers of the weak references f, handler g, drain runnable h, stopped j, drain interval k ms).
 */
package t7;

import android.os.Handler;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class c_2 {
    public k5.q1_2 a;
    public final HashMap<Long, Object> c = new HashMap<>();
    public final HashMap<Long, Object> d = new HashMap<>();
    public final ReferenceQueue<Object> e = new ReferenceQueue<>();
    public final HashMap<b_2, Long> f = new HashMap<>();
    public Handler g;
    public Runnable h;
    public boolean j;
    public long k;

    public final Map<Object, Long> b = new WeakHashMap<>();

    /** containsInstance. */
    public boolean d(Object instance) {
        return b.containsKey(instance);
    }
}
