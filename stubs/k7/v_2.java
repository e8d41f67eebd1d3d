/* Stand-in for a FlutterFire Firestore plugin internal: one serialized pipeline result (id, create time, update time, data). */
package k7;

import java.util.Map;

public final class v_2 {
    public String a;
    public Long b;
    public Long c;
    public Map<String, Object> d;
}
