/* Stand-in for a Firestore SDK internal: the assertion that fails. */
package i6;

public final class d_2 {
    public static void c(String message) {
        throw new AssertionError(message);
    }
}
