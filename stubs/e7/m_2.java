/* Stand-in for the Flutter engine's MessageCodec: messages pass as objects here, so it encodes nothing. */
package e7;

public class m_2 {
}
