/* Stand-in for a lambda-group class of the Firestore SDK: kind 8 commits a transaction once its update function's task is done, kind 11 collects garbage, kind 18 maps aggregation responses back to the caller's aliases, kind 19 makes a call for a method on the channel a task delivers. */
package a6;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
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

    /** The continuation run on a completed task. */
    @SuppressWarnings("unchecked")
    public Object a(t4.g_2 task) throws Exception {
        if (a == 8) {
            // c, the transaction, commits once the update function's task is done.
            ((n5.l0_2) c).b();
            return null;
        }
        t4.o_2 done = (t4.o_2) task;
        if (done.i != null) {
            throw done.i;
        }
        switch (a) {
            case 18: {
                // c: server aggregate id -> caller alias.
                Map<String, String> aliases = (Map<String, String>) c;
                HashMap<String, Object> out = new HashMap<>();
                for (Object response : (List<Object>) done.h) {
                    for (Map.Entry<String, Object> e : ((e6.z0_2) response).a.entrySet()) {
                        out.put(aliases.get(e.getKey()), e.getValue());
                    }
                }
                return out;
            }
            case 19: {
                // The task's result is the channel: (method, request) -> streamed responses.
                BiFunction<e4.m_2, Object, List<?>> channel = (BiFunction<e4.m_2, Object, List<?>>) done.h;
                e4.m_2 method = (e4.m_2) c;
                Function<Object, List<?>> call = request -> channel.apply(method, request);
                t4.h_2 result = new t4.h_2();
                result.b(call);
                return result.a;
            }
            default:
                throw new IllegalArgumentException("kind " + a);
        }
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
