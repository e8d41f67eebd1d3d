/* Stand-in for an AndroidX core font-resources internal (a font family entry). */
package s;

public class b_2 {
}
