/* Stand-in for a Firestore internal: the LRU garbage collector (documents no target holds any longer a). */
package f4;

public class p_2 {
    public int a;

    /** collect: removes those documents; the results say how many. */
    public p5.n_2 b() {
        p5.n_2 results = new p5.n_2(a);
        a = 0;
        return results;
    }
}
