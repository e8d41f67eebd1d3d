/* Stand-in for an ExoPlayer internal: AudioBecomingNoisyManager (registered k, context l, receiver m). */
package n0;

public class b_2 {
    public boolean k;
    public Object l;
    public Object m;

    public b_2() {
    }
}
