/* Stand-in for a Firestore SDK internal: the list of aggregate fields of an aggregate query. */
package k5;

import java.util.ArrayList;

public final class b1_2 extends ArrayList<d_2> {
}
