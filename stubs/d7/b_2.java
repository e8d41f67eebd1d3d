/* Stand-in for a lambda-group class of the Firestore SDK: kind 19 runs the index backfill. */
package d7;

import java.util.function.Supplier;

public final class b_2 implements Supplier<Object> {
    public final int a;
    public final Object b;

    public b_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
    }

    @Override
    public Object get() {
        if (a != 19) {
            throw new IllegalArgumentException("kind " + a);
        }
        return ((m2.j_2) b).a();
    }
}
