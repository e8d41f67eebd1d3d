/* Stand-in for the webview_flutter_android plugin's Pigeon API registrar: hands out its message codec. */
package q7;

public class c0_2 {
    public e7.m_2 codec;

    public e7.m_2 a() {
        return codec;
    }
}
