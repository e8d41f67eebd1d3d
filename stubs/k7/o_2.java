/* Stand-in for a FlutterFire Firestore plugin internal: the Firebase app as the Dart side names it. */
package k7;

public final class o_2 {
    public String a;
}
