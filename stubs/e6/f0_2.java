/* Stand-in for a library helper: attaches a later failure to the first one. */
package e6;

public class f0_2 {
    public static void c(Throwable first, Throwable other) {
        first.addSuppressed(other);
    }
}
