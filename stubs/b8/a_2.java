/* Stand-in for a library internal: a holder of one value m. */
package b8;

public class a_2 {
    public Object m;
}
