/* Stand-in for a FlutterFire core plugin internal: the job that builds an initialized app's map and hands it to the completion source. */
package j7;

public final class c_2 implements Runnable {
    public final d_2 a;
    public final b5.h_2 b;
    public final t4.h_2 c;

    public c_2(d_2 core, b5.h_2 app, t4.h_2 source) {
        this.a = core;
        this.b = app;
        this.c = source;
    }

    @Override
    public void run() {
        g_2 map = new g_2();
        map.a = b.b;
        map.b = b.c;
        c.b(map);
    }
}
