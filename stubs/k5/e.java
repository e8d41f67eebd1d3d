/* Stand-in for a Firestore SDK internal: AggregateQuery, whose get task b the backend completes. */
package k5;

public final class e {
    public final t4.h_2 b = new t4.h_2();

    public t4.o_2 a() {
        return b.a;
    }
}
