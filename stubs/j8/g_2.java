/* Stand-in for kotlin.coroutines' CoroutineContext: a set of elements by key. */
package j8;

public interface g_2 {
    /** The element under key, or null (get). */
    e a(f_2 key);

    /** This context without the element under key (minusKey). */
    g_2 g(f_2 key);

    /** This context with the elements of other, other's replacing those of the same key (plus). */
    default g_2 h(g_2 other) {
        if (other == h_2.j) {
            return this;
        }
        if (other instanceof b_2) {
            b_2 combined = (b_2) other;
            return h(combined.left).h(combined.element);
        }
        e element = (e) other;
        g_2 rest = g(element.getKey());
        return rest == h_2.j ? element : new b_2(rest, element);
    }
}
