/* Stand-in for a Firestore SDK internal: the average AggregateField. */
package k5;

public final class a_2 extends d_2 {
    public a_2(t_2 fieldPath, String operator) {
        super(fieldPath, operator);
    }
}
