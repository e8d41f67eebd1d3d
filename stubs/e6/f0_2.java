/* Stand-in for library helpers: FirestoreGrpc's RunAggregationQuery method descriptor d, the pipeline run r, c (attaches a later failure to the first one), ExoPlayer's Util.toUpperInvariant (Q) and Firestore's Assert.hardAssert (y). */
package e6;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class f0_2 {
    public static volatile e4.m_2 d;

    /** Runs the stages with the options on the instance's backend and returns the snapshot. */
    public static k5.w0_2 r(k7.e firestore, List<?> stages, Map<?, ?> options) {
        return firestore.c.apply(stages, options);
    }

    public static void c(Throwable first, Throwable other) {
        first.addSuppressed(other);
    }

    public static String Q(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }

    public static void y(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
