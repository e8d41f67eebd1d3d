/* Stand-in for a Firestore internal: IndexBackfiller (persistence l, documents waiting for index entries m). */
package m2;

public class j_2 {
    public Object l;
    public int m;

    /** Writes the index entries of the waiting documents; returns how many documents were written. */
    public int a() {
        int written = m;
        m = 0;
        return written;
    }
}
