/* Stand-in for an ExoPlayer internal: an audio sink (count a0, listener n whose j is the renderer state). */
package v0;

public class h0_2 {
    public static class Listener {
        public Object j;
    }

    public long a0;
    public Listener n = new Listener();
}
