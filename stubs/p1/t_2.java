/* Stand-in for a library internal: a cache with a counter m. */
package p1;

public class t_2 {
    public int m;
}
