/* Stand-in for kotlin.coroutines' EmptyCoroutineContext. */
package j8;

/**
 * Has no fold, unlike EmptyCoroutineContext.
 */
public final class h_2 implements g_2 {
    public static final h_2 j = new h_2();

    @Override
    public e a(f_2 key) {
        return null;
    }

    @Override
    public g_2 g(f_2 key) {
        return this;
    }

    @Override
    public g_2 h(g_2 other) {
        return other;
    }
}
