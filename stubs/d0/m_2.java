/*
 * Stand-in for Flutter's BasicMessageChannel (kind 3): a channel of a name over a BinaryMessenger.
 * The stand-in messenger has no codec, so messages pass as objects.
 */
package d0;

import io.flutter.plugin.common.BinaryMessenger;

public class m_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    /** Kind 3: a is the BinaryMessenger, b the channel name, c the codec. */
    public m_2(Object a, Object b, Object c, Object d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** Registers handler for this channel's name on the messenger; null clears it. */
    public void L(BinaryMessenger.BinaryMessageHandler handler) {
        ((BinaryMessenger) a).setMessageHandler((String) b, handler);
    }
}
