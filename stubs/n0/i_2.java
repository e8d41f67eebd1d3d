/* Stand-in for an ExoPlayer util internal: the AudioManager of a context. */
package n0;

import android.content.Context;
import android.media.AudioManager;

public class i_2 {
    public static AudioManager e(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
