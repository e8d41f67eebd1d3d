/* Stand-in for kotlinx.coroutines' JobImpl: a job element of a context. */
package x8;

public class o0_2 implements q_2, j8.e {
    @Override
    public j8.f_2 getKey() {
        return k;
    }
}
