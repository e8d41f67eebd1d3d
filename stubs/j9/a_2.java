/* Stand-in for a Firestore internal: Persistence, whose transaction runner runs its function and returns its value. */
package j9;

import java.util.function.Supplier;

public class a_2 {
    /** runTransaction. */
    public Object K(String action, Supplier<?> function) {
        return function.get();
    }
}
