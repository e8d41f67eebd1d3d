/* Stand-in for a library internal that is only passed on here. */
package w5;

public class q_2 {
}
