/* Stand-in for a library internal (a callback that is only passed on here). */
package v7;

public class f1_2 {
}
