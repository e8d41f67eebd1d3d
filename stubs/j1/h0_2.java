/* Stand-in for a lambda-group class of the Firestore SDK: apply is a transaction's update function (held in a). */
package j1;

import java.util.function.Function;

public final class h0_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public h0_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }

    /** The update function applied to the transaction; returns the function's task. */
    @SuppressWarnings("unchecked")
    public Object apply(Object transaction) {
        return ((Function<Object, Object>) a).apply(transaction);
    }
}
