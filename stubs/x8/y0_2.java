/* Stand-in for kotlinx.coroutines' SupervisorJobImpl: a job whose children fail alone. */
package x8;

public class y0_2 extends o0_2 {
}
