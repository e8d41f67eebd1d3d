/* Stand-in for a Firestore SDK internal: RemoteStore (network enabled b, datastore f). */
package t0;

public final class a1_2 {
    public boolean b;
    public Object f;
}
