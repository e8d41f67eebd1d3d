/* Stand-in for the Flutter engine's BinaryMessenger (the engine is the Dart side's host, not served here): no codec, messages pass as objects. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Receives the messages sent on one channel; reply is whatever the sender hands for the answer. */
    interface BinaryMessageHandler {
        void onMessage(Object message, Object reply);
    }

    /** Registers handler under channel; null clears it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Hands message and reply to the handler registered under channel; nothing happens without one. */
    void send(String channel, Object message, Object reply);
}
