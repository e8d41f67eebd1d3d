/* Stand-in for a Firestore SDK internal: AggregateQuerySnapshot (count d, values by alias e). */
package k5;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public long d;
    public final Map<String, Object> e = new HashMap<>();

    public long a() {
        return d;
    }

    public Object b(c_2 field) {
        return e.get(field.c);
    }

    public Object c(a_2 field) {
        return e.get(field.c);
    }
}
