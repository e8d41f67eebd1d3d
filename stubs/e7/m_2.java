/* Stand-in for Flutter's StandardMessageCodec: messages pass as objects in the Flutter stand-in, so it holds nothing. */
package e7;

public class m_2 {
}
