/* Stand-in for a Firestore internal: the owner handed beside a map entry; nothing of it is used. */
package j5;

public class a_2 {
}
