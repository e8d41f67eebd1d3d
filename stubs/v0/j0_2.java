/* Stand-in for an ExoPlayer internal: the audio renderer state with its flag b1. */
package v0;

public class j0_2 {
    public boolean b1;
}
