/* Stand-in for a webview_flutter plugin internal: FlutterError (code a, message, details b). */
package t7;

public final class a_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public a_2(String code, String message, Object details) {
        super(message);
        this.a = code;
        this.b = details;
    }
}
