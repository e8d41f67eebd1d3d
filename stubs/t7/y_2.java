/*
 * Stand-in for the webview_flutter_android plugin's Pigeon SslCertificate message handlers (one per kind,
 * each kind one SslCertificate getter). The calls behind the kinds are not among what these files touch.
 */
package t7;

import io.flutter.plugin.common.BinaryMessenger;

public class y_2 implements BinaryMessenger.BinaryMessageHandler {
    public final i0_2 api;
    public final int kind;

    public y_2(i0_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, Object reply) {
        throw new UnsupportedOperationException("SslCertificate call " + kind);
    }
}
