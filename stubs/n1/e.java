/* Stand-in for an ExoPlayer internal: the bandwidth meter's network-type listener (meter a). */
package n1;

public final class e {
    public final f_2 a;

    public e(f_2 meter) {
        this.a = meter;
    }
}
