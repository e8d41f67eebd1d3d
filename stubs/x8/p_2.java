/* Stand-in for kotlinx.coroutines' CoroutineDispatcher: the interceptor element of a context. */
package x8;

public abstract class p_2 implements j8.d_2, j8.e {
    @Override
    public j8.f_2 getKey() {
        return j;
    }
}
