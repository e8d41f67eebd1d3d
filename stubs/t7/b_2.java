/* Stand-in for a webview_flutter plugin internal: a weak reference to an instance, enqueued once it is collected. */
package t7;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class b_2 extends WeakReference<Object> {
    public b_2(Object instance, ReferenceQueue<Object> queue) {
        super(instance, queue);
    }
}
