/* Stand-in for a Play-services tasks internal: TaskExecutors, whose a runs on the main thread. */
package t4;

public final class i_2 {
    public static final v.a_2 a = new v.a_2();
}
