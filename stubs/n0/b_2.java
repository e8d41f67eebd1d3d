/* Stand-in for a library value that holds a class's simple name. */
package n0;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
