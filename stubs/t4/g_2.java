/* Stand-in for a Play-services tasks internal: the Task type. */
package t4;

import java.util.concurrent.Executor;

public abstract class g_2 {
    /** addOnCompleteListener: the listener runs on executor once the task completes. */
    public abstract g_2 b(Executor executor, a6.d_2 listener);
}
