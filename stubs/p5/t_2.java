/* Stand-in for a Firestore internal (a mutation queue). */
package p5;

public class t_2 {
}
