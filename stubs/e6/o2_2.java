/* Stand-in for a Firestore protobuf message: QueryTarget (parent a, structured query b). */
package e6;

public final class o2_2 {
    public String a;
    public h2_2 b;

    public String x() {
        return a;
    }

    public h2_2 y() {
        return b;
    }
}
