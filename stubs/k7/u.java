/* Stand-in for a FlutterFire Firestore plugin internal: get options (source a, server timestamp behavior b). */
package k7;

public final class u {
    public Object a;
    public Object b;
}
