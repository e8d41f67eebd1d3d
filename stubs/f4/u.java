/* Stand-in for a Play-services base internal: the precondition check that a string is set. */
package f4;

public final class u {
    /** Returns value, or throws IllegalArgumentException with message when it is null or empty. */
    public static String c(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
