/* Stand-in for a Firestore internal: an order-by (a its direction as an int, b its field path). */
package n5;

public class w_2 {
    public int a;
    public Object b;
}
