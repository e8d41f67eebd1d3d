/* Stand-in for a library internal: a holder of one value j (Firestore's persistence, or the webview plugin's API). */
package k5;

public class q1_2 {
    public Object j;
}
