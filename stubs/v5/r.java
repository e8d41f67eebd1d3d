/* Stand-in for a Firestore SDK internal: FirestoreChannel (worker queue a, call provider d). */
package v5;

public final class r {
    public w5.e a;
    public i.e0 d;
}
