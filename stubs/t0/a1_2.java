/* Stand-in for a Firestore SDK internal: RemoteStore (datastore f). */
package t0;

public final class a1_2 {
    public Object f;
}
