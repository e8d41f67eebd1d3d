/* Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: its counters, flags and registry. */
package androidx.lifecycle;

public class a0_2 {
    /** Started activities. */
    public int a;
    /** Resumed activities. */
    public int b;
    /** ON_PAUSE was sent. */
    public boolean c;
    /** ON_STOP was sent. */
    public boolean d;
    public s_2 f = new s_2();
}
