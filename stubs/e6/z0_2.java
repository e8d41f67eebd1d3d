/* Stand-in for a Firestore protobuf message: RunAggregationQueryResponse (aggregate fields a by server id). */
package e6;

public final class z0_2 {
    public final java.util.Map<String, Object> a = new java.util.HashMap<>();

    public static z0_2 u() {
        return new z0_2();
    }
}
