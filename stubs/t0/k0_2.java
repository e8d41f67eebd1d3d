/* Stand-in for an ExoPlayer internal: MediaCodecAudioRenderer (analytics F). */
package t0;

public class k0_2 {
    public u0.e F;
}
