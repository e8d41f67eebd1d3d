/* Stand-in for a Firestore internal: the garbage collector's results (documents removed a). */
package p5;

public final class n_2 {
    public final int a;

    public n_2(int documentsRemoved) {
        this.a = documentsRemoved;
    }
}
