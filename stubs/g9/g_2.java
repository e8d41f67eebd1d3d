/* Stand-in for a Flutter plugin's internal: a plugin that waits for its background job. */
package g9;

public class g_2 {
    /** The pending job's handle, cleared once waiting is over. */
    public Object c;
    /** Whether the background job is still running. */
    public volatile boolean d;
}
