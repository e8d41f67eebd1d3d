/* Stand-in for a Firestore protobuf message: StructuredQuery, for the query target a. */
package e6;

public final class h2_2 {
    public Object a;
}
