/* Stand-in for a Firestore SDK internal: FirestoreGrpc's RunAggregationQuery method descriptor d, the pipeline run r, and c, which attaches a later failure to the first one. */
package e6;

import java.util.List;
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
}
