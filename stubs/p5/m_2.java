/* Stand-in for a Firestore internal: the garbage-collection scheduler (has run j, queue k, local store l, pending task m, collector n). */
package p5;

public final class m_2 {
    public boolean j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
}
