/* Stand-in for a library's version value: major, minor, patch and suffix. */
package m3;

public class h_2 {
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;

    public h_2(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }
}
