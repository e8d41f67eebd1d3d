/* Stand-in for kotlinx.coroutines' Job, with its key k. */
package x8;

public interface q_2 {
    j8.f_2 k = new j8.f_2() {
    };
}
