/* Stand-in for gRPC's MethodDescriptor.Builder (sampled j, request marshaller k, response marshaller l, type m, full name n), also Firestore's garbage-collection scheduler (has run j, queue k, local store l, pending task m, collector n). */
package p5;

public final class m_2 {
    public boolean j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;

    public e4.m_2 d() {
        return new e4.m_2((v7.x0_2) m, (String) n, (c8.b_2) k, (c8.b_2) l, j);
    }
}
