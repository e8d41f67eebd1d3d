/* Stand-in for the webview_flutter_android plugin's Pigeon FlutterError: the error a call fails with. */
package o7;

public class d_2 extends RuntimeException {
}
