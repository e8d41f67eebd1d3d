/* Stand-in for a Firestore internal: AsyncQueue, with its executor a, one thread that runs its work and its timers. */
package w5;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class e {
    public Executor a;
    public final ScheduledExecutorService timers;
    public volatile Thread thread;

    public e() {
        timers = new ScheduledThreadPoolExecutor(1, r -> thread = new Thread(r, "AsyncQueue"));
        a = timers;
    }

    /** enqueueAfterDelay: runs runnable after delayMs as the returned delayed task (m queue, k runnable, l its future). */
    public a1.v_2 b(d_2 timerId, long delayMs, Runnable runnable) {
        a1.v_2 task = new a1.v_2();
        task.m = this;
        task.k = runnable;
        // The delayed task is handled by the first commit's timer task (w_2's default case).
        task.l = timers.schedule(new androidx.lifecycle.w_2(-1, task), delayMs, TimeUnit.MILLISECONDS);
        return task;
    }

    /** verifyIsCurrentThread. */
    public void d() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("We are running on the wrong thread");
        }
    }

    /** panic: a fatal error is rethrown. */
    public void c(Throwable throwable) {
        throw new RuntimeException("Internal error", throwable);
    }
}
