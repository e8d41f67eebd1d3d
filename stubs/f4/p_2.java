/* Stand-in for a Firestore internal (a snapshot version). */
package f4;

public class p_2 {
}
