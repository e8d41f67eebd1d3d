/* Stand-in for gRPC's ProtoLiteUtils marshaller for messages like the default instance a. */
package c8;

public final class b_2 {
    public final Object a;

    public b_2(Object defaultInstance) {
        this.a = defaultInstance;
    }
}
