/* Stand-in for AndroidX DataStore's default produceMigrations: no migrations for any context. */
package g0;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class a_2 implements Function1<Object, List<Object>> {
    public static final a_2 k = new a_2();

    @Override
    public List<Object> invoke(Object context) {
        return CollectionsKt.emptyList();
    }
}
