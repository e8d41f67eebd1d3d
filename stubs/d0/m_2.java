/*
 * Stand-in for a multi-purpose library internal: kind 3 is Flutter's BasicMessageChannel (messenger a,
 * name b, codec c, task queue d; the stand-in messenger has no codec, so messages pass as objects);
 * kind 8 is Firestore's LocalDocumentsView (remote documents a, mutation queue b, overlay cache c,
 * index manager d).
 */
package d0;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.Map;

public class m_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public m_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = kind;
    }

    /** send: hands the message and the reply to the handler under the channel name. */
    public void K(Object message, Object reply) {
        ((BinaryMessenger) a).send((String) b, message, reply);
    }

    /** Registers handler for this channel's name on the messenger; null clears it. */
    public void L(BinaryMessenger.BinaryMessageHandler handler) {
        ((BinaryMessenger) a).setMessageHandler((String) b, handler);
    }

    /** Kind 8, recalculateAndSaveOverlays: each document's overlay is saved in the overlay cache. */
    public void F(Map<?, ?> documents) {
        ((p5.a_2) c).a.putAll(documents);
    }
}
