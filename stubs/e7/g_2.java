/* Stand-in for Flutter's BinaryMessenger.BinaryReply: c(reply) sends the answer back. */
package e7;

public interface g_2 {
    void c(Object reply);
}
