/* Stand-in for a Firestore SDK internal: GrpcCallProvider (channel task b, worker queue c). */
package i;

public final class e0 {
    public Object b;
    public Object c;
}
