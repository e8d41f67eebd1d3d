/* Stand-in for a Firestore protobuf message: StructuredAggregationQuery.Aggregation.Count. */
package e6;

public final class d1_2 {

    public static d1_2 u() {
        return new d1_2();
    }
}
