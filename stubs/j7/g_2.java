/* Stand-in for a FlutterFire core plugin internal: the map of an initialized app sent to the Dart side (name, options). */
package j7;

public final class g_2 {
    public String a;
    public b5.j_2 b;
}
