/* Stand-in for a Firestore internal: a MutationBatch, b() the keys of the documents it changes. */
package r5;

import java.util.Set;

public class i_2 {
    public final Set<Object> a;

    public i_2(Set<Object> keys) {
        this.a = keys;
    }

    public Set<Object> b() {
        return a;
    }
}
