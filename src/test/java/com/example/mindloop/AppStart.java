/*
 * Boots MainActivity under Robolectric, sends one argument-free call on each of its three method
 * channels through the engine's Dart executor, and prints each reply. It asserts nothing.
 */
package com.example.mindloop;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app under Robolectric, its host here, and plays the Dart side on each channel. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String[][] calls = {{activity.usageStatsChannel, "getWeeklyUsage"}, {activity.overlayChannel, "hasOverlayPermission"},
                {activity.accessibilityChannel, "getReelCount"}};
        for (String[] call : calls) {
            Answer answer = new Answer();
            activity.getFlutterEngine().getDartExecutor().send(call[0], new MethodCall(call[1], null), answer);
            // An unanswered call also leaves value null, so a printed null can mean a null reply
            // or no reply at all.
            System.out.println(call[0] + " " + call[1] + " -> " + (answer.notImplemented ? "not implemented" : answer.value));
        }
        // Takes the activity through pause, stop and destroy so the engine it started is shut down
        // before the run ends.
        controller.pause().stop().destroy();
    }
}
