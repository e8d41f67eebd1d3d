/* Stand-in for library helpers: ExoPlayer's Util.toUpperInvariant (Q) and Firestore's Assert.hardAssert (y). */
package e6;

import java.util.Locale;

public class f0_2 {
    public static String Q(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }

    public static void y(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
