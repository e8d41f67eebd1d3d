/* Stand-in for a Firestore SDK internal: Datastore (serializer a, worker queue b, channel c). */
package v5;

public final class k_2 {
    public r1.t_2 a;
    public w5.e b;
    public r c;
}
