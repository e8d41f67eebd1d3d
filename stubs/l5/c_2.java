/* Stand-in for a Firestore internal (a user, uid a). */
package l5;

public class c_2 {
    public final String a;

    public c_2(String uid) {
        this.a = uid;
    }
}
