/* Stand-in for ExoPlayer's DefaultBandwidthMeter: its state as fields, initial estimates by network type, and the samples it reports. */
package n1;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class f_2 {
    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    public Context a;
    /** The clock. */
    public Object d = new Object();
    /** resetOnNetworkTypeChange. */
    public boolean e;
    public s_2 f = new s_2();
    /** streamCount, sampleStartTimeMs, sampleBytesTransferred, totalBytesTransferred, totalElapsedTimeMs. */
    public int g;
    public long h;
    public long i;
    public long k;
    public long j;
    /** bitrateEstimate. */
    public long l;
    /** networkType and the country it was looked up for. */
    public int n;
    public String o;
    public final HashMap<Integer, Long> initialBitrateEstimates = new HashMap<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    /** The initial bitrate estimate of a network type; 1_000_000 where none is given. */
    public long a(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        return estimate == null ? 1_000_000L : estimate;
    }

    /** Reports a bandwidth sample to the listeners. */
    public void b(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (Listener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
