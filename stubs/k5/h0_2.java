/* Stand-in for a Firestore SDK internal: FirebaseFirestoreException with its code a. */
package k5;

public final class h0_2 extends Exception {
    public final g0_2 a;

    public h0_2(String message, g0_2 code) {
        super(message);
        this.a = code;
    }
}
