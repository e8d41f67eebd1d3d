/* Stand-in for a Firestore SDK internal: Datastore. */
package v5;

public final class k_2 {
}
