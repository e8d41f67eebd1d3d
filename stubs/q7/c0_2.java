/* Stand-in for a webview_flutter plugin internal: the pigeon api registrar (binary messenger l, instance manager m, codec a()). */
package q7;

public final class c0_2 {
    public Object l;
    public Object m;

    public e7.m_2 a() {
        return new e7.m_2();
    }
}
