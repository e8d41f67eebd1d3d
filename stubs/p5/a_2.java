/* Stand-in for a Firestore internal (a document overlay cache): overlays a by document key. */
package p5;

import java.util.HashMap;

public class a_2 {
    public final HashMap<Object, Object> a = new HashMap<>();
}
