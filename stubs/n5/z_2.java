/* Stand-in for a Firestore SDK internal: Query (order a, its target d once made). */
package n5;

public final class z_2 {
    public Object a;
    public i0_2 d;

    /** toTarget. */
    public i0_2 i(Object order) {
        return new i0_2(order);
    }
}
