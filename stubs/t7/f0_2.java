/*
 * Stand-in for the webview_flutter_android plugin's Pigeon WebView message handlers (one per kind, each
 * kind one WebView method). The WebView calls behind the kinds are not among what these files touch.
 */
package t7;

import io.flutter.plugin.common.BinaryMessenger;

public class f0_2 implements BinaryMessenger.BinaryMessageHandler {
    public final m_2 api;
    public final int kind;

    public f0_2(m_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, Object reply) {
        throw new UnsupportedOperationException("WebView call " + kind);
    }
}
