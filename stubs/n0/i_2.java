/* Stand-in for library helpers: AndroidX's API 26 file delete through java.nio (c), and ExoPlayer's AudioManager of a context (e). */
package n0;

import android.content.Context;
import android.media.AudioManager;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class i_2 {
    public static void c(File file) throws IOException {
        Files.deleteIfExists(file.toPath());
    }

    public static AudioManager e(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
