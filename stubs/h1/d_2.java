/* Stand-in for an ExoPlayer internal: an object whose one step y() w_2 runs. */
package h1;

public interface d_2 {
    void y();
}
