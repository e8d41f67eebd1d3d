/* Stand-in for a Firestore SDK internal: a Transaction on a datastore, committed once. */
package n5;

public final class l0_2 {
    public final v5.k_2 a;
    public boolean committed;

    public l0_2(v5.k_2 datastore) {
        this.a = datastore;
    }

    /** commit. */
    public void b() {
        committed = true;
    }
}
