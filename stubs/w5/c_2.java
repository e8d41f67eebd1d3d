/* Stand-in for a Firestore SDK internal: the AsyncQueue's thread owner, m being its queue. */
package w5;

public final class c_2 {
    public e m;
}
