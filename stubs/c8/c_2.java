/* Stand-in for gRPC's ProtoLiteUtils: its extension registry a. */
package c8;

public final class c_2 {
    public static final com.google.protobuf.w_2 a = new com.google.protobuf.w_2();
}
