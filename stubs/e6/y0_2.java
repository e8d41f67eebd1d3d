/* Stand-in for a Firestore protobuf message: RunAggregationQueryRequest (parent a, structured aggregation query b). */
package e6;

public final class y0_2 {
    public String a;
    public i1_2 b;

    public static com.google.protobuf.d0_2 x() {
        return new com.google.protobuf.d0_2(new y0_2());
    }

    public static void u(y0_2 message, String value) {
        message.a = value;
    }

    public static void v(y0_2 message, i1_2 value) {
        message.b = value;
    }

    public static y0_2 w() {
        return new y0_2();
    }
}
