/* Stand-in for a Firestore internal: an index segment (j its field path, k its kind as an int). */
package q5;

public class d_2 {
    public Object j;
    public int k;
}
