/* Stand-in for the printing plugin's handler: l is the channel to the Dart side. */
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
