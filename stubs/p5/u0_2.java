/* Stand-in for a Firestore internal (a persistence component). */
package p5;

public class u0_2 {
}
