/* Stand-in for a Firestore SDK internal: FirebaseFirestore, one instance per app, with its loaded named queries and the backend that runs pipelines. */
package k7;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class e {
    public static final Map<String, e> a = new HashMap<>();
    public final Map<String, k5.c1_2> b = new HashMap<>();
    public BiFunction<List<?>, Map<?, ?>, k5.w0_2> c;

    /** The instance of the app, made on first use. */
    public static synchronized e a(o_2 app) {
        return a.computeIfAbsent(app.a, name -> new e());
    }

    /** getNamedQuery: a task of the loaded query, null when none has that name. */
    public t4.o_2 f(String name) {
        t4.h_2 source = new t4.h_2();
        source.b(b.get(name));
        return source.a;
    }
}
