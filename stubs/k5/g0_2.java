/* Stand-in for a Firestore SDK internal: FirebaseFirestoreException.Code. */
package k5;

public enum g0_2 {
    UNAVAILABLE
}
