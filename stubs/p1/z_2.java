/* Stand-in for a library internal: a repository; c is the static accessor to its own step d(). */
package p1;

public abstract class z_2 {
    public abstract void d();

    public static void c(z_2 repository) {
        repository.d();
    }
}
