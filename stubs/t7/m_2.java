/* Stand-in for the webview_flutter_android plugin's Pigeon WebView API: a is its registrar. */
package t7;

public class m_2 {
    public q7.c0_2 a;
}
