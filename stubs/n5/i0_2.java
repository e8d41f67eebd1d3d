/* Stand-in for a Firestore SDK internal: Target, made from a query's order a. */
package n5;

public final class i0_2 {
    public final Object a;

    public i0_2(Object order) {
        this.a = order;
    }
}
