/* Stand-in for ExoPlayer's DefaultAnalyticsCollector: listeners f, event times by flag. */
package u0;

import android.os.SystemClock;
import android.util.SparseArray;

public class e {
    public p0.m_2 f = new p0.m_2();
    public final SparseArray<Object> eventTimes = new SparseArray<>();

    /** The event time of now. */
    public Object G() {
        return SystemClock.elapsedRealtime();
    }

    /** sendEvent: keeps the event time under flag and sends the event to the listeners. */
    public void L(Object eventTime, int flag, Object event) {
        eventTimes.put(flag, eventTime);
        f.e(flag, event);
    }
}
