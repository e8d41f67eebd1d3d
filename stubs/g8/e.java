/* Stand-in for kotlin's Result.Failure (internal to kotlin-stdlib): the failure a Result holds. */
package g8;

public final class e implements java.io.Serializable {
    public final Throwable j;

    public e(Throwable j) {
        this.j = j;
    }
}
