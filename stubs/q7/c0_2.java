/* Stand-in for the webview_flutter_android plugin's Pigeon API registrar: binary messenger l, instance manager m, and its message codec a(). */
package q7;

public final class c0_2 {
    public Object l;
    public Object m;
    public e7.m_2 codec = new e7.m_2();

    public e7.m_2 a() {
        return codec;
    }
}
