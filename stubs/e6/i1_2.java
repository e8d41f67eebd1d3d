/* Stand-in for a Firestore protobuf message: StructuredAggregationQuery (structured query a, aggregations b). */
package e6;

public final class i1_2 {
    public h2_2 a;
    public final java.util.List<g1_2> b = new java.util.ArrayList<>();

    public static com.google.protobuf.d0_2 w() {
        return new com.google.protobuf.d0_2(new i1_2());
    }

    public static void u(i1_2 message, h2_2 value) {
        message.a = value;
    }

    public static void v(i1_2 message, java.util.List<g1_2> value) {
        message.b.addAll(value);
    }
}
