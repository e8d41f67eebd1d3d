/* Stand-in for kotlinx.coroutines' default dispatcher (Dispatchers.Default as a). */
package x8;

public class a0_2 extends p_2 {
    public static final a0_2 a = new a0_2();
}
