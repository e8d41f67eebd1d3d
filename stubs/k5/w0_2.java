/* Stand-in for a Firestore SDK internal: a pipeline snapshot (execution time j, results k). */
package k5;

import java.util.List;

public final class w0_2 {
    public b5.n_2 j;
    public List<z0_2> k;
}
