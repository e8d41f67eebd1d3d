/* Stand-in for a library internal: the printing plugin's handler, l being the channel to the Dart side (also the type of the typeface api's resource loader). */
package f4;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class p_2 {
    public Object l;

    /** Tells the Dart side a rasterizing job ended; a null message means no error. */
    public void P(soltario.PrintPlugin job, String message) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.index);
        args.put("error", message);
        ((MethodChannel) l).invokeMethod("onPageRasterEnd", args);
    }
}
