/* Stand-in for ExoPlayer's SlidingPercentile (samples a, current order c, total weight d, recycled count e). */
package n1;

import java.util.ArrayList;

public final class s_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d;
    public int e;
}
