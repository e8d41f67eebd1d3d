/* Stand-in for a Firestore protobuf message: StructuredAggregationQuery.Aggregation.Sum (field a). */
package e6;

public final class f1_2 {
    public x1_2 a;

    public static com.google.protobuf.d0_2 v() {
        return new com.google.protobuf.d0_2(new f1_2());
    }

    public static void u(f1_2 message, x1_2 value) {
        message.a = value;
    }
}
