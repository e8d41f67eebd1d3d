/* Stand-in for an R8 enum-unboxing helper: equality of two unboxed enum values. */
package g0;

public class i_2 {
    public static boolean b(int value, int other) {
        return value == other;
    }
}
