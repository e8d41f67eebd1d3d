/* Stand-in for a Firestore internal: LocalStore (persistence d). */
package n5;

public class h0_2 {
    public Object d;
}
