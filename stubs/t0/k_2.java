/* Stand-in for ExoPlayer's ExoPlaybackException. */
package t0;

public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
