/* Stand-in for a webview_flutter plugin internal: the WebViewClient proxy with its api a. */
package t7;

public final class s0_2 {
    public i_2 a;
}
