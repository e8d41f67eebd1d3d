/* Stand-in for AndroidX core's font info: c its weight, d whether it is italic. */
package w;

public class j_2 {
    public int c;
    public boolean d;
}
