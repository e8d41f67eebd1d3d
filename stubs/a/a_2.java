/* Stand-in for a Play-services tasks internal: the Tasks helpers await and forException. */
package a;

import java.util.concurrent.ExecutionException;

public final class a_2 {
    /** Blocks until the task completes; returns its result or throws its failure wrapped. */
    public static Object f(t4.o_2 task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.g) {
                task.wait();
            }
        }
        if (task.i != null) {
            throw new ExecutionException(task.i);
        }
        return task.h;
    }

    /** A task already failed with the exception. */
    public static t4.o_2 N(Exception exception) {
        t4.h_2 source = new t4.h_2();
        source.a(exception);
        return source.a;
    }
}
