/* Stand-in for ExoPlayer's HandlerWrapper: a_3 is the Handler. */
package p0;

import android.os.Handler;

public final class f0_2 {
    public final Handler a_3;

    public f0_2(Handler handler) {
        this.a_3 = handler;
    }

    /** post. */
    public boolean c(Runnable runnable) {
        return a_3.post(runnable);
    }
}
