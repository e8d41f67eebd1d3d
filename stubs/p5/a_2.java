/* Stand-in for a Firestore internal (a document overlay cache). */
package p5;

public class a_2 {
}
