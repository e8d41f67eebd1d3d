/* Stand-in for a lambda-group class of the webview_flutter plugin: kinds 2, 9, 12 and 13 are the replies to WebViewClient messages, passed on to callback b. */
package t7;

public final class e0 {
    public final int a;
    public final Object b;

    public e0(int kind, Object callback) {
        this.a = kind;
        this.b = callback;
    }
}
