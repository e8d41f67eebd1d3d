/* Stand-in for a lambda-group class of the Firestore SDK: kind 8 commits a transaction once its update function's task is done, kind 11 collects garbage. */
package a6;

import java.util.function.Supplier;

public final class d_2 implements Supplier<Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    /** Kind 8, on completion of the update function's task: c, the transaction, commits. */
    public Object a(t4.g_2 task) {
        if (a != 8) {
            throw new IllegalArgumentException("kind " + a);
        }
        ((n5.l0_2) c).b();
        return null;
    }

    /** Kind 11, run in a transaction: c, the garbage collector, collects. */
    @Override
    public Object get() {
        if (a != 11) {
            throw new IllegalArgumentException("kind " + a);
        }
        return ((f4.p_2) c).b();
    }
}
