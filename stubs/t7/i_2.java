/* Stand-in for a webview_flutter plugin internal: the WebViewClient pigeon api with its registrar a. */
package t7;

public final class i_2 {
    public q7.c0_2 a;
}
