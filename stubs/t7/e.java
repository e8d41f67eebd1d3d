/* Stand-in for a webview_flutter plugin internal: the instance manager's host API (messenger a; b.a() its codec). */
package t7;

import io.flutter.plugin.common.BinaryMessenger;

public final class e {
    public static final class Companion {
        /** The codec of the API's channels. */
        public Object a() {
            return new e7.m_2();
        }
    }

    public static final Companion b = new Companion();

    public final BinaryMessenger a;

    public e(BinaryMessenger messenger) {
        this.a = messenger;
    }
}
