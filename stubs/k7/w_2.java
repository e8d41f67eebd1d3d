/* Stand-in for a FlutterFire Firestore plugin internal: a serialized pipeline snapshot (results, execution time). */
package k7;

import java.util.List;

public final class w_2 {
    public List<v_2> a;
    public Long b;
}
