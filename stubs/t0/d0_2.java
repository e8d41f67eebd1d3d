/* Stand-in for an ExoPlayer internal: ExoPlayerImpl (audio offload listener D, context f, play-when-ready). */
package t0;

import android.content.Context;

public class d0_2 {
    public f5.b_2 D;
    public Context f;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;

    /** updatePlayWhenReady: sets the flag and the reason for its change. */
    public void C(int reason, boolean playWhenReady) {
        this.playWhenReadyChangeReason = reason;
        this.playWhenReady = playWhenReady;
    }
}
