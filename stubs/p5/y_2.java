/* Stand-in for a Firestore internal (a remote document cache). */
package p5;

public class y_2 {
}
