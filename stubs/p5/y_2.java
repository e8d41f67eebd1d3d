/* Stand-in for a Firestore internal (a remote document cache): documents a by key. */
package p5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class y_2 {
    public final HashMap<Object, Object> a = new HashMap<>();

    /** getAll: each key with its document (null where none is cached). */
    public Map<Object, Object> w(Set<?> keys) {
        HashMap<Object, Object> documents = new HashMap<>();
        for (Object key : keys) {
            documents.put(key, a.get(key));
        }
        return documents;
    }
}
