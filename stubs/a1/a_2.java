/* Stand-in for a library helper: rethrows a checked failure unchecked. */
package a1;

public class a_2 {
    /** Throws throwable wrapped in a RuntimeException. */
    public static void m(Throwable throwable) {
        throw new RuntimeException(throwable);
    }
}
