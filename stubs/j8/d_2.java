/* Stand-in for kotlin.coroutines' ContinuationInterceptor, with its key j. */
package j8;

public interface d_2 {
    f_2 j = new f_2() {
    };
}
