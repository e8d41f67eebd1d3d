/* Stand-in for a Firestore protobuf message: StructuredQuery.FieldReference (field path a). */
package e6;

public final class x1_2 {
    public String a;

    public static com.google.protobuf.d0_2 x() {
        return new com.google.protobuf.d0_2(new x1_2());
    }

    public static void u(x1_2 message, String value) {
        message.a = value;
    }
}
