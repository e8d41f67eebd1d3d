/* Stand-in for a Firestore SDK internal: the RemoteSerializer for the database named a. */
package r1;

public final class t_2 {
    public final String a;

    public t_2(String databaseName) {
        this.a = databaseName;
    }

    /** encodeQueryTarget: the target's query under the database. */
    public e6.o2_2 A(n5.i0_2 target) {
        e6.o2_2 queryTarget = new e6.o2_2();
        queryTarget.a = a;
        queryTarget.b = new e6.h2_2();
        queryTarget.b.a = target;
        return queryTarget;
    }
}
