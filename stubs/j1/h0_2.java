/* Stand-in for a lambda-group class of the Firestore SDK: kind 8 runs a server-streaming call once it is made and completes the stream's source with the responses; apply is a transaction's update function (held in a). */
package j1;

import java.util.List;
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

    /** On completion of the task that makes the call: b is the source, c the request. */
    @SuppressWarnings("unchecked")
    public void a(t4.o_2 task) {
        t4.h_2 source = (t4.h_2) b;
        if (task.i != null) {
            source.a(task.i);
            return;
        }
        try {
            List<?> responses = ((Function<Object, List<?>>) task.h).apply(c);
            source.b(responses);
        } catch (RuntimeException e) {
            source.a(e);
        }
    }

    /** The update function applied to the transaction; returns the function's task. */
    @SuppressWarnings("unchecked")
    public Object apply(Object transaction) {
        return ((Function<Object, Object>) a).apply(transaction);
    }
}
