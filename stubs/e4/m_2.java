/* Stand-in for gRPC's MethodDescriptor (type e, full name f, request and response marshallers g and h, sampled i). */
package e4;

public final class m_2 {
    public final v7.x0_2 e;
    public final String f;
    public final c8.b_2 g;
    public final c8.b_2 h;
    public final boolean i;

    public m_2(v7.x0_2 type, String fullName, c8.b_2 request, c8.b_2 response, boolean sampled) {
        this.e = type;
        this.f = fullName;
        this.g = request;
        this.h = response;
        this.i = sampled;
    }

    public static p5.m_2 d() {
        return new p5.m_2();
    }

    public static String a(String service, String method) {
        return service + "/" + method;
    }
}
