/* Stand-in for a library internal: a value holding a class's simple name, also ExoPlayer's AudioBecomingNoisyManager (registered k, context l, receiver m). */
package n0;

public class b_2 {
    public String name;
    public boolean k;
    public Object l;
    public Object m;

    public b_2() {
    }

    public b_2(String name) {
        this.name = name;
    }
}
