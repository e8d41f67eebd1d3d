/* Stand-in for a Firestore SDK internal: a pipeline result (data writer a, data b, create time c, update time d, document reference e). */
package k5;

import java.util.HashMap;
import java.util.Map;

public final class z0_2 {
    public Writer a = new Writer();
    public Map<String, Object> b;
    public b5.n_2 c;
    public b5.n_2 d;
    public Ref e;

    /** Turns document data into the plain map sent to the Dart side. */
    public static final class Writer {
        public HashMap<String, Object> A(Map<String, Object> data) {
            return new HashMap<>(data);
        }
    }

    /** A document reference. */
    public static final class Ref {
        public final String a;

        public Ref(String id) {
            this.a = id;
        }

        public String d() {
            return a;
        }
    }
}
