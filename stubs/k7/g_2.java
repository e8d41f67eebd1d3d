/* Stand-in for a FlutterFire Firestore plugin internal: one requested aggregate (type, field). */
package k7;

public final class g_2 {
    public j_2 a;
    public String b;
}
