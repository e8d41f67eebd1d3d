/* Stand-in for a Firestore SDK internal: AggregateField (field path a, operator b, alias c). */
package k5;

public abstract class d_2 {
    public final t_2 a;
    public final String b;
    public final String c;

    d_2(t_2 fieldPath, String operator) {
        this.a = fieldPath;
        this.b = operator;
        this.c = fieldPath == null ? operator : operator + "_" + fieldPath;
    }

    /** The field path, empty when there is none. */
    public String a() {
        return a == null ? "" : a.toString();
    }
}
