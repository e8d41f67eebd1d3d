/* Stand-in for a Firestore SDK internal: QuerySnapshot. */
package k5;

public final class f1_2 {
}
