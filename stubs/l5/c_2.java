/* Stand-in for a Firestore internal (a user). */
package l5;

public class c_2 {
}
