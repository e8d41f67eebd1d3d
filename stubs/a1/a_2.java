/* Stand-in for a Kotlin/AndroidX precondition helper: fails a check with its message. */
package a1;

public class a_2 {
    /** Fails the argument check: throws IllegalArgumentException with message. */
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
