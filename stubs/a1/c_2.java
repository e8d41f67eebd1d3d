/* Stand-in for a lambda group of a Flutter plugin: the main-looper steps of waiting for a job. */
package a1;

import android.util.Log;

public final class c_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        g9.g_2 plugin = (g9.g_2) a;
        if (kind == 9) {
            // The check: the flag follows whether the plugin's job still runs.
            ((boolean[]) b)[0] = plugin.d;
        } else if (kind == 10) {
            Log.e("g_2", "Waiting for the job failed", (Throwable) b);
        }
    }
}
