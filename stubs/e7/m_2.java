/* Stand-in for Flutter's MessageCodec: the stand-in messenger passes messages as objects, so it encodes nothing. */
package e7;

public class m_2 {
}
