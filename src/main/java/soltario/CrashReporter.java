/*
 * Reacts to an uncaught exception in one of two ways chosen by kind. Kind 0 treats owner as the
 * print plugin and posts the throwable's text to the main looper as a ResultNotifier. Any other
 * kind hands the throwable to m.c on owner cast to w5.c_2.
 */
package soltario;

import android.os.Handler;
import android.os.Looper;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object owner;

    public CrashReporter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch (kind) {
            case 0:
                {
                    final PrintPlugin printPlugin = (PrintPlugin) owner;
                    // A null message would read as success, so the throwable's own text stands in.
                    final String errorMessage = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
                    // Handoff back to UI
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // Kind 1 is passed, but ResultNotifier handles every kind the same way, so
                    // this reaches the same P call as a rendering failure.
                    handler.post(new ResultNotifier(printPlugin, errorMessage, 1));
                    return;
                }
            default:
                ((w5.c_2) owner)
                        .m.c(throwable);
                break;
        }
    }
}
