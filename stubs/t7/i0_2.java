/* Stand-in for the webview_flutter_android plugin's Pigeon SslCertificate API: a is its registrar. */
package t7;

public class i0_2 {
    public Object a;
}
