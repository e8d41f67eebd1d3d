/* Stand-in for a Kotlin-compiled helper: puts two int values into a map under their keys. */
package o6;

import java.util.HashMap;

public final class i_2 {
    public static void g(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
