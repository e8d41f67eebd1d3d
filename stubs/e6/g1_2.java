/* Stand-in for a Firestore protobuf message: StructuredAggregationQuery.Aggregation (operator a, alias b). */
package e6;

/**
 * No oneof case accompanies a, unlike the generated message.
 */
public final class g1_2 {
    public Object a;
    public String b;

    public static com.google.protobuf.d0_2 y() {
        return new com.google.protobuf.d0_2(new g1_2());
    }

    public static void u(g1_2 message, d1_2 value) {
        message.a = value;
    }

    public static void v(g1_2 message, f1_2 value) {
        message.a = value;
    }

    public static void w(g1_2 message, b1_2 value) {
        message.a = value;
    }

    public static void x(g1_2 message, String value) {
        message.b = value;
    }
}
