/* Stand-in for a webview_flutter plugin internal: the instance manager, b holding the identifiers of the instances it knows. */
package t7;

import java.util.Map;
import java.util.WeakHashMap;

public final class c_2 {
    public final Map<Object, Long> b = new WeakHashMap<>();

    /** containsInstance. */
    public boolean d(Object instance) {
        return b.containsKey(instance);
    }
}
