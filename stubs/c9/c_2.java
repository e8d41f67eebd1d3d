/* Stand-in for kotlinx.coroutines' ContextScope: a coroutine scope over a context. */
package c9;

public class c_2 {
    public final j8.g_2 context;

    public c_2(j8.g_2 context) {
        this.context = context;
    }
}
