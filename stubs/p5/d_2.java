/* Stand-in for a Firestore internal (an index manager). */
package p5;

public class d_2 {
}
