/* Stand-in for a Firestore protobuf message: StructuredAggregationQuery.Aggregation.Avg (field a). */
package e6;

public final class b1_2 {
    public x1_2 a;

    public static com.google.protobuf.d0_2 v() {
        return new com.google.protobuf.d0_2(new b1_2());
    }

    public static void u(b1_2 message, x1_2 value) {
        message.a = value;
    }
}
