/* Stand-in for kotlin.coroutines' CombinedContext: a context (left) followed by one element. */
package j8;

/**
 * Lacks the fold and element-wise equals of kotlin's CombinedContext.
 */
public class b_2 implements g_2 {
    public final g_2 left;
    public final e element;

    public b_2(g_2 left, e element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public e a(f_2 key) {
        e found = element.a(key);
        return found != null ? found : left.a(key);
    }

    @Override
    public g_2 g(f_2 key) {
        if (element.a(key) != null) {
            return left;
        }
        g_2 newLeft = left.g(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == h_2.j ? element : new b_2(newLeft, element);
    }
}
