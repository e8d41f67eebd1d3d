/* Stand-in for a Play-services tasks internal: the Task that holds its result or failure and runs listeners on their executors. */
package t4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class o_2 extends g_2 {
    /** Complete, its result, its failure, and the listeners waiting for completion. */
    public boolean g;
    public Object h;
    public Exception i;
    public final List<Runnable> j = new ArrayList<>();

    /** Completes the task once and runs the waiting listeners. */
    public void k(Object result, Exception failure) {
        List<Runnable> waiting;
        synchronized (this) {
            if (g) {
                throw new IllegalStateException("Task is already complete");
            }
            g = true;
            h = result;
            i = failure;
            waiting = new ArrayList<>(j);
            j.clear();
            notifyAll();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void then(Executor executor, Runnable action) {
        synchronized (this) {
            if (!g) {
                j.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /** addOnCompleteListener. */
    public o_2 b(Executor executor, j1.h0_2 listener) {
        then(executor, () -> listener.a(this));
        return this;
    }

    /** addOnCompleteListener with a continuation as the listener. */
    @Override
    public o_2 b(Executor executor, a6.d_2 listener) {
        then(executor, () -> {
            try {
                listener.a(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return this;
    }

    /** addOnFailureListener. */
    public o_2 c(Executor executor, n5.n_2 listener) {
        then(executor, () -> {
            if (i != null) {
                listener.b(i);
            }
        });
        return this;
    }

    /** addOnSuccessListener. */
    public o_2 d(Executor executor, n5.n_2 listener) {
        then(executor, () -> {
            if (i == null) {
                listener.a(h);
            }
        });
        return this;
    }

    /** continueWith: the new task gets the continuation's value or what it threw. */
    public o_2 e(Executor executor, a6.d_2 continuation) {
        h_2 next = new h_2();
        then(executor, () -> {
            try {
                next.b(continuation.a(this));
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next.a;
    }

    /** continueWithTask: the new task completes as the task the continuation returns. */
    public o_2 f(Executor executor, a6.d_2 continuation) {
        h_2 next = new h_2();
        then(executor, () -> {
            try {
                o_2 inner = (o_2) continuation.a(this);
                inner.then(Runnable::run, () -> next.a.k(inner.h, inner.i));
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next.a;
    }
}
