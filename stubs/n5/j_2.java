/* Stand-in for a Firestore internal: a field filter (a its operator, c its field path). */
package n5;

public class j_2 {
    public i_2 a;
    public Object c;
}
