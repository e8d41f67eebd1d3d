/* Stand-in for kotlin's Result (its constructor is internal to kotlin-stdlib): a value or a g8.e failure. */
package g8;

public final class f_2 {
    public final Object value;

    public f_2(Object value) {
        this.value = value;
    }
}
