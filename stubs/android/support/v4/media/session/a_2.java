/* Stand-in for a FlutterFire Firestore plugin internal: conversions between the Dart side's options and the SDK's, and of a query snapshot for the Dart side. */
package android.support.v4.media.session;

public final class a_2 {
    /** The SDK source for the Dart side's source. */
    public static Object z(Object source) {
        return source;
    }

    /** The SDK server timestamp behavior for the Dart side's. */
    public static Object y(Object behavior) {
        return behavior;
    }

    /** The snapshot paired with the behavior it is read with. */
    public static kotlin.Pair<k5.f1_2, Object> J(k5.f1_2 snapshot, Object behavior) {
        return new kotlin.Pair<>(snapshot, behavior);
    }
}
