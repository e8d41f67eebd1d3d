/* Stand-in for kotlin.coroutines' CoroutineContext.Element: a context of one element under its key. */
package j8;

public interface e extends g_2 {
    f_2 getKey();

    @Override
    default e a(f_2 key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default g_2 g(f_2 key) {
        return getKey().equals(key) ? h_2.j : this;
    }
}
