/* Stand-in for a lambda-group class of the webview_flutter plugin: kind 23 is the callback of a WebViewClient message, whose outcome is not used. */
package k5;

public final class h1_2 {
    public final int a;

    public h1_2(int kind) {
        this.a = kind;
    }
}
