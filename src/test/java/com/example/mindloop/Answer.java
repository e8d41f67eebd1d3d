package com.example.mindloop;

import io.flutter.plugin.common.MethodChannel;

/** Keeps what a channel answered, as the Dart side would see it. */
final class Answer implements MethodChannel.Result {
    Object value;
    boolean answered;
    boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
        answered = true;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        value = errorCode;
        answered = true;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        answered = true;
    }
}
