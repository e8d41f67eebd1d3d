/* Stand-in for the webview_flutter_android plugin's Pigeon message codec (kind 2). */
package o7;

public class u extends e7.m_2 {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }
}
