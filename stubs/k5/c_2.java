/* Stand-in for a Firestore SDK internal: the sum AggregateField. */
package k5;

public final class c_2 extends d_2 {
    public c_2(t_2 fieldPath, String operator) {
        super(fieldPath, operator);
    }
}
