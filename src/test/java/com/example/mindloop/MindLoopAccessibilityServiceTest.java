/*
 * Drives MindLoopAccessibilityService under Robolectric. Tests feed it accessibility events,
 * advance the main looper to run its timed work, and tap its overlay views. They then check the
 * service's fields, the windows it added and the mindloop_daily preferences. setUp allows
 * overlays, stores today's date in the daily preferences before the service is created, then
 * connects it; tearDown destroys it. Touch is simulated by calling the pill's OverlayTouchListener
 * directly with synthetic MotionEvents. The static event helper is also used by MainActivityTest.
 */
package com.example.mindloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.VibratorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import app.bridge.OverlayTouchListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MindLoopAccessibilityServiceTest {
    /**
     * A fresh service instance for each test.
     */
    MindLoopAccessibilityService service;
    /**
     * The service's per-day preferences: a date string plus per-app seconds and alert flags, under
     * the keys the tests use.
     */
    SharedPreferences daily;

    /**
     * Builds an accessibility event of the given type, reported from the given package.
     */
    static AccessibilityEvent event(int type, String pkg) {
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setPackageName(pkg);
        return event;
    }

    /**
     * View has no getter for its touch listener, so this reads it from the view's private listener
     * holder by reflection. The cast fails if the view has a listener of another type.
     */
    static OverlayTouchListener touchListener(View view) {
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        return ReflectionHelpers.getField(info, "mOnTouchListener");
    }

    /**
     * Both time arguments are 0, so any timing comes from what the listener records. The event is
     * recycled once handled.
     */
    static void touch(OverlayTouchListener listener, View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        listener.onTouch(view, event);
        event.recycle();
    }

    static void longPress(View view) {
        OverlayTouchListener listener = touchListener(view);
        touch(listener, view, MotionEvent.ACTION_DOWN, 10, 10);
        // Moves the recorded press time 700 ms back, so the up at the same spot reads as a long
        // press without advancing the clock or moving.
        listener.downTime.element -= 700;
        touch(listener, view, MotionEvent.ACTION_UP, 10, 10);
    }

    /**
     * Views currently added through the given window manager, as its Robolectric shadow records
     * them.
     */
    static List<View> windows(Object windowManager) {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    @Before
    public void setUp() {
        // Overlay permission is on for every test, so showing the pill is never refused.
        ShadowSettings.setCanDrawOverlays(true);
        daily = RuntimeEnvironment.getApplication().getSharedPreferences("mindloop_daily", 0);
        // Today's date is stored before the service starts, so the day-change check finds nothing
        // to reset.
        daily.edit().putString("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).commit();
        service = Robolectric.setupService(MindLoopAccessibilityService.class);
        // Called directly so the connect-time setup runs before each test.
        service.onServiceConnected();
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    void show(String pkg) {
        // Type 32 is a window state change, the event that tells the service which app is in
        // front.
        service.onAccessibilityEvent(event(32, pkg));
    }

    @Test
    public void connectSetsInfoResetsAnOldDayAndFollowsTheScreen() {
        // An old date with saved seconds stands for a day that has ended; connecting must zero the
        // seconds and store today's date.
        daily.edit().putString("date", "2000-01-01").putInt("instagram_seconds", 500).commit();
        service.onServiceConnected();
        assertEquals(0, daily.getInt("instagram_seconds", 0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), daily.getString("date", ""));
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The screen broadcasts reach the service's receiver only when the main looper runs.
        ShadowLooper.idleMainLooper();
        assertFalse(service.screenOn);
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(service.screenOn);
        show("com.instagram.android");
        // The date goes stale while Instagram is being timed. The tick after 1 s must clear the
        // day's seconds, the session count and the label.
        daily.edit().putString("date", "2000-01-01").putInt("instagram_seconds", 40 * 60).commit();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("midnight passed while connected", 0, daily.getInt("instagram_seconds", 0));
        assertEquals(0, service.sessionSeconds);
        assertEquals("0m", service.timerLabel.getText().toString());
    }

    @Test
    public void pillTimesTheAppInFrontAndSavesItOnSwitch() {
        show("com.instagram.android");
        assertTrue(service.overlayShown);
        assertEquals("Instagram", service.currentApp);
        assertTrue(windows(service.windowManager).contains(service.pillLayout));
        // 3.5 s of looper time counts as 3 whole seconds.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(3, service.sessionSeconds);
        service.screenOn = false;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("no count with the screen off", 3, service.sessionSeconds);
        service.screenOn = true;
        show("com.google.android.youtube");
        // Switching apps writes the session to instagram_seconds and starts YouTube from 0.
        assertEquals(3, daily.getInt("instagram_seconds", 0));
        assertEquals("YouTube", service.currentApp);
        assertEquals(0, service.sessionSeconds);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show("com.android.systemui");
        assertTrue("system UI leaves the pill", service.overlayShown);
        show("com.other.app");
        // Moving to an untracked app saves YouTube's 2 s, removes the pill window and clears
        // pillLayout.
        assertEquals(2, daily.getInt("youtube_seconds", 0));
        assertFalse(service.overlayShown);
        assertNull(service.pillLayout);
        assertTrue(windows(service.windowManager).isEmpty());
    }

    @Test
    public void reminderShowsOnceOverTheLimitAndItsButtonsDismissIt() {
        // Limits come from Flutter's shared preferences as a JSON map from display name to a
        // limit. TikTok's limit is 1, and it already has 60 s, so it is at its limit on arrival.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.app_limits", "{\"TikTok\": 1}").commit();
        daily.edit().putInt("tiktok_seconds", 60).commit();
        show("com.zhiliaoapp.musically");
        // The reminder window holds one card whose buttons are reached by child index, so
        // reordering the card's views breaks these clicks.
        ViewGroup card = (ViewGroup) service.reminderLayout.getChildAt(0);
        card.getChildAt(4).performClick(); // Continue anyway
        assertNull(service.reminderLayout);
        // A second later the reminder is back, with a 4000 ms vibration and alerted_tiktok stored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        VibratorManager vibrators = (VibratorManager) service.getSystemService("vibrator_manager");
        assertEquals(4000L, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());
        assertTrue(daily.getBoolean("alerted_tiktok", false));
        card = (ViewGroup) service.reminderLayout.getChildAt(0);
        card.getChildAt(3).performClick(); // Take a break
        assertNull(service.reminderLayout);
        // Take a break performs global action 2, the home action, and closes the reminder.
        assertEquals(List.of(2), shadowOf(service).getGlobalActionsPerformed());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull("reminded once", service.reminderLayout);
        // Once alerted, the pill label shows a warning sign instead of minutes.
        assertEquals("⚠️", service.timerLabel.getText().toString());

        show("com.other.app");
        // TikTok is cleared and only Facebook holds time, 181 minutes, yet a reminder appears over
        // Instagram, so this limit looks at time across apps.
        daily.edit().putInt("tiktok_seconds", 0).putInt("facebook_seconds", 181 * 60).commit();
        show("com.instagram.android");
        assertNotNull("over 180 minutes a day", service.reminderLayout);
        // A click on the reminder's outer layout also dismisses it.
        service.reminderLayout.performClick();
        assertNull(service.reminderLayout);
    }

    @Test
    public void pillDragsOpensAQuickMenuAndTogglesCompactOnDoubleTap() {
        show("com.instagram.android");
        View pill = service.pillLayout;
        OverlayTouchListener listener = touchListener(pill);
        int x = service.pillParams.x;
        int y = service.pillParams.y;
        // A drag 50 px right and 100 px down lowers pillParams.x by 50 and raises y by 100, so x
        // runs opposite to the finger.
        touch(listener, pill, MotionEvent.ACTION_DOWN, 100, 100);
        touch(listener, pill, MotionEvent.ACTION_MOVE, 150, 200);
        touch(listener, pill, MotionEvent.ACTION_UP, 150, 200);
        assertEquals(x - 50, service.pillParams.x);
        assertEquals(y + 100, service.pillParams.y);
        assertNull("a drag opens nothing", service.breakPanel);

        // A long press opens the quick panel as a separate window.
        longPress(pill);
        ViewGroup panel = service.breakPanel;
        assertTrue(windows(service.windowManager).contains(panel));
        panel.getChildAt(5).performClick(); // Close
        assertNull(service.breakPanel);
        longPress(pill);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("closes itself after 5 s", service.breakPanel);
        longPress(pill);
        service.breakPanel.getChildAt(4).performClick(); // Open MindLoop
        // Open MindLoop starts MainActivity from the service.
        assertEquals(MainActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        longPress(pill);
        service.breakPanel.getChildAt(3).performClick(); // Hide 10 min
        // Hide 10 min takes the pill down over Instagram. WhatsApp then brings it back, since the
        // long press below needs pillLayout present.
        assertFalse(service.overlayShown);
        show("com.whatsapp");
        longPress(service.pillLayout);
        service.breakPanel.getChildAt(2).performClick(); // Focus Mode
        // Focus Mode hides the pill and closes the panel at once.
        assertFalse(service.overlayShown);
        assertNull(service.breakPanel);

        show("com.instagram.android");
        pill = service.pillLayout;
        listener = touchListener(pill);
        // Two quick taps at the same spot, with no hold, count as a double tap.
        for (int tap = 0; tap < 2; tap++) {
            touch(listener, pill, MotionEvent.ACTION_DOWN, 10, 10);
            touch(listener, pill, MotionEvent.ACTION_UP, 10, 10);
        }
        assertTrue(service.compact);
        // Compact mode narrows the pill to 36 dp, hides the dot, and updates the same LayoutParams
        // object in place.
        assertEquals(service.dpToPx(36), service.pillParams.width);
        assertEquals(View.GONE, service.pillDot.getVisibility());
        assertSame(service.pillParams, pill.getLayoutParams());
    }
}
