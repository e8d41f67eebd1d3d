/* Stand-in for a library internal: the printing plugin's handler (l the channel to the Dart side), also Firestore's LRU garbage collector (documents no target holds any longer a) and the type of the typeface api's resource loader. */
package f4;

import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;

public final class p_2 {
    public Object l;
    public int a;

    /** Tells the Dart side a rasterizing job ended; a null message means no error. */
    public void P(soltario.PrintPlugin job, String message) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.index);
        args.put("error", message);
        ((MethodChannel) l).invokeMethod("onPageRasterEnd", args);
    }

    /** collect: removes those documents; the results say how many. */
    public p5.n_2 b() {
        p5.n_2 results = new p5.n_2(a);
        a = 0;
        return results;
    }
}
