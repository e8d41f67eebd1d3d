/* Stand-in for AndroidX Lifecycle's LifecycleRegistry: hands each event to its observers. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class s_2 {
    public final ArrayList<Consumer<j_2>> observers = new ArrayList<>();

    /** handleLifecycleEvent: every observer gets the event. */
    public void e(j_2 event) {
        for (Consumer<j_2> observer : observers) {
            observer.accept(event);
        }
    }
}
