/* Stand-in for a Firestore SDK internal: AsyncQueue, with its executor a. */
package w5;

import java.util.concurrent.Executor;

public final class e {
    public Executor a;

    /** panic: a fatal error is rethrown. */
    public void c(Throwable throwable) {
        throw new RuntimeException("Internal error", throwable);
    }
}
