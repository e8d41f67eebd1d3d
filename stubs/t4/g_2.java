/* Stand-in for a Play-services tasks internal: the Task type. */
package t4;

public abstract class g_2 {
}
