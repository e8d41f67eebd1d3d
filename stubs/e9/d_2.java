/* Stand-in for kotlinx.coroutines' IO dispatcher (Dispatchers.IO as l). */
package e9;

public class d_2 extends x8.p_2 {
    public static final d_2 l = new d_2();
}
