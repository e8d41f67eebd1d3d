/* Stand-in for a lambda-group class of ExoPlayer's analytics: an event of kind a that the listener set hands to its listeners. */
package u0;

public final class c_2 {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }
}
