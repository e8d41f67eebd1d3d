/* Stand-in for a Firestore SDK internal: FieldPath. */
package k5;

public final class t_2 {
    public final String a;

    public t_2(String path) {
        this.a = path;
    }

    public static t_2 a(String path) {
        return new t_2(path);
    }

    @Override
    public String toString() {
        return a;
    }
}
