/* Stand-in for a library internal: an operation whose step h.d() w_2 runs. */
package p1;

public class c_2 {
    public interface Step {
        void d();
    }

    public Step h;
}
