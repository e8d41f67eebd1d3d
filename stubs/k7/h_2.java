/* Stand-in for a FlutterFire Firestore plugin internal: one aggregate result (type, field, value). */
package k7;

public final class h_2 {
    public j_2 a;
    public String b;
    public Double c;
}
