/* Stand-in for a Firestore SDK internal: the count AggregateField. */
package k5;

public final class b_2 extends d_2 {
    public b_2() {
        super(null, "count");
    }
}
