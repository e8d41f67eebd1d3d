/* Stand-in for Flutter's MessageCodec (the stand-in messenger passes messages as objects, so it has no members). */
package e7;

public interface m_2 {
}
