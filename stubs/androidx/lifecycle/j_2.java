/* Stand-in for AndroidX Lifecycle's Lifecycle.Event: the events w_2 sends. */
package androidx.lifecycle;

public enum j_2 {
    ON_PAUSE,
    ON_STOP
}
