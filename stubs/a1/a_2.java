/* Stand-in for library precondition helpers: j fails an argument check with its message, m rethrows a checked failure unchecked. */
package a1;

public class a_2 {
    /** Fails the argument check: throws IllegalArgumentException with message. */
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws throwable wrapped in a RuntimeException. */
    public static void m(Throwable throwable) {
        throw new RuntimeException(throwable);
    }
}
