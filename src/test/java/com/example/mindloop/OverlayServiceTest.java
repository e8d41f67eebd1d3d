/*
 * Drives the floating overlay service under Robolectric. The tests cover its foreground start, the
 * SHOW and HIDE intents that begin and end timing a session for one app, and the block card raised
 * when the day's usage is at the limit. They also cover dragging the bubble and the long-press
 * card, whose hide choices bring the bubble back later through a scheduled SHOW. setUp creates the
 * service with the overlay permission granted, and tearDown destroys it after each test. Window
 * lookup, touches and long presses come from helpers in MindLoopAccessibilityServiceTest.
 */
package com.example.mindloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.OverlayTouchListener;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    ServiceController<OverlayService> controller;
    OverlayService service;
    SharedPreferences daily;

    @Before
    public void setUp() {
        // Granted before create() so that every test starts with the overlay permission in place.
        ShadowSettings.setCanDrawOverlays(true);
        controller = Robolectric.buildService(OverlayService.class).create();
        service = controller.get();
        // Holds the service's own preferences object, so values written here are what the service
        // reads, and the totals it saves show up here.
        daily = service.prefs;
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    Intent intent(String action, String app) {
        return new Intent(service, OverlayService.class).setAction(action).putExtra("app", app);
    }

    @Test
    public void createRunsInTheForegroundAndShowCountsUntilHide() {
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // create() alone posts the foreground notification with id 1001, before any intent
        // arrives.
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        service.onStartCommand(intent("SHOW", "Instagram"), 0, 1);
        assertTrue(service.overlayShown);
        assertTrue(MindLoopAccessibilityServiceTest.windows(service.windowManager).contains(service.bubble));
        assertNull(service.blockView);
        // 60.5 s of main-looper time lets 60 one-second ticks run, and the extra half second keeps
        // the last tick inside the window; 60 s reads as "1m".
        ShadowLooper.idleMainLooper(60500, TimeUnit.MILLISECONDS);
        assertEquals(60, service.sessionSeconds);
        assertEquals("1m", service.usageLabel.getText().toString());
        // HIDE saves the 60 s session under "instagram_seconds", hides the bubble and stops the
        // service.
        service.onStartCommand(intent("HIDE", ""), 0, 2);
        assertEquals(60, daily.getInt("instagram_seconds", 0));
        assertFalse(service.overlayShown);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void showOverTheLimitRaisesTheBlockCard() {
        // With 1800 s already used today, SHOW raises the block card as well as the bubble.
        daily.edit().putInt("instagram_seconds", 30 * 60).commit();
        service.onStartCommand(intent("SHOW", "Instagram"), 0, 1);
        // The card is the block view's first child; its children 3 and 4 are the two buttons
        // pressed below.
        ViewGroup card = (ViewGroup) service.blockView.getChildAt(0);
        card.getChildAt(3).performClick(); // Take a break
        assertNull(service.blockView);
        Intent home = shadowOf(service).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        service.showBlockScreen(30, 30);
        ((ViewGroup) service.blockView.getChildAt(0)).getChildAt(4).performClick(); // Continue anyway
        assertNull(service.blockView);
        service.showBlockScreen(30, 30);
        // A tap on the backdrop outside the card dismisses the card too, and only the card.
        service.blockView.performClick();
        assertNull(service.blockView);
        assertTrue("the bubble stays", service.overlayShown);
        service.stopOverlay();
        // A stale "date" makes the next SHOW start a new day and zero the counter, so no block
        // card appears.
        daily.edit().putString("date", "2000-01-01").commit();
        service.onStartCommand(intent("SHOW", "Instagram"), 0, 2);
        assertNull("midnight passed while running", service.blockView);
        assertEquals(0, daily.getInt("instagram_seconds", 0));
    }

    @Test
    public void bubbleDragsAndItsCardHidesAndRestoresIt() {
        service.onStartCommand(intent("SHOW", "Snapchat"), 0, 1);
        View bubble = service.bubble;
        OverlayTouchListener listener = MindLoopAccessibilityServiceTest.touchListener(bubble);
        int x = service.bubbleParams.x;
        MindLoopAccessibilityServiceTest.touch(listener, bubble, MotionEvent.ACTION_DOWN, 100, 100);
        MindLoopAccessibilityServiceTest.touch(listener, bubble, MotionEvent.ACTION_MOVE, 40, 100);
        // Moving the finger from x 100 to x 40 takes params.x from x to x + 60, so x grows as the
        // finger moves left.
        assertEquals(x + 60, service.bubbleParams.x);

        MindLoopAccessibilityServiceTest.longPress(bubble);
        service.cardView.getChildAt(5).performClick(); // Close
        assertNull(service.cardView);
        MindLoopAccessibilityServiceTest.longPress(bubble);
        // If nothing is chosen, the card removes itself after 5 s of looper time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("closes itself after 5 s", service.cardView);
        MindLoopAccessibilityServiceTest.longPress(bubble);
        service.cardView.getChildAt(4).performClick(); // Open MindLoop
        assertEquals(MainActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        MindLoopAccessibilityServiceTest.longPress(bubble);
        service.cardView.getChildAt(2).performClick(); // Focus Mode
        assertFalse(service.overlayShown);
        // Focus Mode hides the overlay and schedules a SHOW for the same app 15 min later: nothing
        // has started at 14 min, and the restore starts after one more minute.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertNull(shadowOf(service).getNextStartedService());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Intent restore = shadowOf(service).getNextStartedService();
        assertEquals("SHOW", restore.getAction());
        assertEquals("Snapchat", restore.getStringExtra("app"));
        // The started intent is only recorded, so the test delivers it by hand to bring the bubble
        // back.
        service.onStartCommand(restore, 0, 2);
        assertTrue(service.overlayShown);

        MindLoopAccessibilityServiceTest.longPress(service.bubble);
        service.cardView.getChildAt(3).performClick(); // Hide 10 min
        assertFalse(service.overlayShown);
        // "Hide 10 min" uses the same kind of restore, which is due after 10 min.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals("Snapchat", shadowOf(service).getNextStartedService().getStringExtra("app"));
    }
}
