/*
 * Tests MainActivity's three method channels by calling them as the Dart side would, through the
 * activity's Flutter engine, and checking the Answer each call leaves. Before each test the
 * default time zone is shifted so local time reads about 12:30, local noon is pinned, the activity
 * is built and usage access is granted. Tests then seed Robolectric's UsageStatsManager shadow
 * with events or daily stats timed from noon, and several revoke access through the app-ops shadow
 * to check the empty fallback. The zone is JVM-wide, so tearDown puts it back.
 */
package com.example.mindloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.provider.Settings;
import android.util.Base64;

import io.flutter.plugin.common.MethodCall;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One minute in milliseconds; event times below are noon plus or minus whole minutes.
     */
    static final long MIN = 60_000L;
    MainActivity activity;
    ShadowUsageStatsManager usage;
    TimeZone savedZone;
    /**
     * Today's local 12:00 in epoch milliseconds, about 30 minutes before the test runs, so events
     * up to noon plus about 30 minutes are still in the past.
     */
    long noon;

    @Before
    public void setUp() {
        // Local time is put at 12:30 so "today" and the night before hold every test event.
        savedZone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // The offset makes UTC time of day plus offset equal 45,000,000 ms, which is 12.5 h. For
        // example, at 08:20 UTC now % day is 30,000,000, the offset is 15,000,000 (+4:10) and
        // local time reads 12:30. The offset can be negative, down to about -11.5 h.
        int offset = (int) (45_000_000L - now % 86_400_000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "Noon"));
        // Calendar.getInstance uses the new default zone, so zeroing the fields below gives local
        // noon of the shifted day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        noon = c.getTimeInMillis();
        // The activity is built after the zone change, so it starts under the same zone the test
        // uses.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shadow of the activity's usage stats service; tests add events and daily stats to it.
        usage = shadowOf((UsageStatsManager) activity.getSystemService("usagestats"));
        grantUsage(true);
    }

    @After
    public void tearDown() {
        // Restores the zone captured in setUp so later tests in the same JVM see the real one.
        TimeZone.setDefault(savedZone);
    }

    /**
     * Sets the usage-stats app-op for this app's uid and package to allowed or ignored;
     * hasUsagePermission follows this mode, as the permission test asserts.
     */
    void grantUsage(boolean granted) {
        shadowOf((AppOpsManager) activity.getSystemService("appops")).setMode("android:get_usage_stats",
                Process.myUid(), activity.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /**
     * Sends one method call through the engine's Dart executor and fails unless the handler
     * answered before send returned. A handler that replies late or never is caught here instead
     * of being read as a null value.
     */
    Answer call(String channel, String method, Object arguments) {
        Answer answer = new Answer();
        activity.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, arguments), answer);
        assertTrue(method + " answered", answer.answered);
        return answer;
    }

    /**
     * Calls an argument-free method on the usage-stats channel.
     */
    Answer usage(String method) {
        return call(activity.usageStatsChannel, method, null);
    }

    @Test
    public void startOpensThreeChannelsThatRejectUnknownMethods() {
        // Channel names are written out here rather than read from the activity; an unknown method
        // on each must come back as notImplemented.
        for (String channel : Arrays.asList("com.mindloop/usage_stats", "com.mindloop/overlay", "com.mindloop/accessibility")) {
            assertTrue(channel, call(channel, "noSuchMethod", null).notImplemented);
        }
    }

    @Test
    public void usagePermissionIsAskedAndOpensSettings() {
        assertEquals(Boolean.TRUE, usage("hasUsagePermission").value);
        grantUsage(false);
        assertEquals(Boolean.FALSE, usage("hasUsagePermission").value);
        // requestUsagePermission answers null and starts the usage-access settings screen, which
        // the shadow records as the next started activity.
        assertNull(usage("requestUsagePermission").value);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void todayUsageSumsForegroundMinutesPerDisplayName() {
        // Event type 1 is a move to the foreground. Instagram's second foreground at -58 min does
        // not shorten its span: the span runs from -60 until other.app arrives at -55, giving 5
        // minutes.
        usage.addEvent("com.instagram.android", noon - 60 * MIN, 1);
        usage.addEvent("com.instagram.android", noon - 58 * MIN, 1);
        usage.addEvent("com.other.app", noon - 55 * MIN, 1);
        usage.addEvent("com.google.android.youtube", noon - 50 * MIN, 1);
        // Type 16 is the screen going non-interactive; it ends YouTube's span 30 s after it began,
        // under one minute.
        usage.addEvent("android", noon - 49 * MIN - 30_000, 16);
        // No later event follows, so this span is still open when the result is read.
        usage.addEvent("org.telegram.messenger", noon + 10 * MIN, 1);
        Map<?, ?> today = (Map<?, ?>) usage("getTodayUsage").value;
        assertEquals(5L, today.get("Instagram"));
        assertFalse("under a minute is left out", today.containsKey("YouTube"));
        // Still in front at the end of the range: counted up to now, 20 minutes.
        assertEquals(20L, today.get("Telegram"));
        // Only Instagram and Telegram remain: other.app and YouTube are absent.
        assertEquals(2, today.size());
        grantUsage(false);
        // Without usage access the reply is an empty map, not an error.
        assertTrue(((Map<?, ?>) usage("getTodayUsage").value).isEmpty());
    }

    @Test
    public void allAppsUsageKeepsTheTenLargestOtherApps() throws Exception {
        // Installs a package labelled My Notes so its key uses that label. The com.a packages are
        // not installed, yet the test expects keys such as A1 for them.
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.notes";
        info.nonLocalizedLabel = "My Notes";
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = info.packageName;
        pkg.applicationInfo = info;
        shadowOf(activity.getPackageManager()).installPackage(pkg);
        // Apps come to the front back to back, starting five hours before noon. Each span is its
        // listed minutes plus one second, so no span falls short of its whole-minute value.
        long t = noon - 300 * MIN;
        String[] apps = {"com.example.notes", "com.a.a1", "com.a.a2", "com.a.a3", "com.a.a4", "com.a.a5", "com.a.a6",
                "com.a.a7", "com.a.a8", "com.a.a9", "com.a.a10", "com.a.short", "com.instagram.android",
                "com.miui.home", "com.vendor.launcher3"};
        // Instagram and the two launcher packages get the most time, 40 minutes each, yet none is
        // kept. The ten kept are My Notes (30) and a1 to a9 (12 to 20), which leaves out a10 (11)
        // and short (1).
        int[] minutes = {30, 12, 13, 14, 15, 16, 17, 18, 19, 20, 11, 1, 40, 40, 40};
        for (int i = 0; i < apps.length; i++) {
            usage.addEvent(apps[i], t, 1);
            t += minutes[i] * MIN + 1000;
        }
        // A screen-off event closes the last app's span.
        usage.addEvent("android", t, 16);
        Map<?, ?> all = (Map<?, ?>) usage("getAllAppsUsage").value;
        assertEquals(10, all.size());
        assertEquals(30L, all.get("My Notes|||com.example.notes"));
        assertEquals(12L, all.get("A1|||com.a.a1"));
        assertFalse(all.containsKey("A10|||com.a.a10"));
        // Entries come back in descending minutes, so with the 40-minute apps excluded, the
        // 30-minute entry is first.
        assertEquals("largest first", "My Notes|||com.example.notes", all.keySet().iterator().next());
    }

    @Test
    public void weeklyUsageRunsOldestFirst() {
        long now = System.currentTimeMillis();
        // Seeds daily stats (interval type 0 is daily) for WhatsApp two days ago, with 25 min 59 s
        // in the foreground.
        usage.addUsageStats(0, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.whatsapp")
                .setFirstTimeStamp(now - 2 * 86_400_000L).setLastTimeStamp(now - 2 * 86_400_000L + MIN)
                .setTotalTimeInForeground(25 * MIN + 59_000).build());
        // other.app has 9 minutes today, yet today's slot stays 0.
        usage.addUsageStats(0, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.other.app")
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).setTotalTimeInForeground(9 * MIN).build());
        // Seven daily totals, oldest first and today last: two days ago is index 4, and 25 min 59
        // s is reported as 25.
        assertEquals(Arrays.asList(0L, 0L, 0L, 0L, 25L, 0L, 0L), usage("getWeeklyUsage").value);
        grantUsage(false);
        // Without usage access the list still has seven entries, all zero.
        assertEquals(Collections.nCopies(7, 0L), usage("getWeeklyUsage").value);
    }

    @Test
    public void sleepHoursIsTheLongestIdleGapOfThreeToFourteenHours() {
        long start = noon - 18 * 60 * MIN; // 18:00 yesterday
        usage.addEvent("com.a.b", start + 5 * 60 * MIN, 1); // 23:00
        // Type 26 is device shutdown. It comes a minute after the last foreground, yet the
        // reported gap starts at the 23:00 foreground event, not here.
        usage.addEvent("android", start + 5 * 60 * MIN + MIN, 26);
        // Type 15 is the screen turning interactive, which ends the gap.
        usage.addEvent("android", start + 12 * 60 * MIN + 30 * MIN, 15); // 06:30
        // The reply is three doubles: hours slept, then the gap's start and end in epoch
        // milliseconds.
        List<?> sleep = (List<?>) usage("getSleepHours").value;
        // 23:00 to 06:30 is 7.5 h, inside the 3 to 14 h window.
        assertEquals(7.5, (Double) sleep.get(0), 1e-9);
        assertEquals((double) (start + 5 * 60 * MIN), sleep.get(1));
        assertEquals((double) (start + 12 * 60 * MIN + 30 * MIN), sleep.get(2));
        List<Double> zeros = Arrays.asList(0.0, 0.0, 0.0);
        // Foreground events every hour from 19:00 yesterday to 11:00 today leave no idle stretch
        // of 3 h.
        for (int h = 1; h < 18; h++) {
            usage.addEvent("com.a.b", start + h * 60 * MIN, 1);
        }
        assertEquals("no gap of 3 h", zeros, usage("getSleepHours").value);
        grantUsage(false);
        // Without usage access the same three zeros come back.
        assertEquals(zeros, usage("getSleepHours").value);
    }

    @Test
    public void appIconIsPngBase64OrNull() {
        // A ColorDrawable has no intrinsic width or height; the assertion below ties that case to
        // a 96-pixel bitmap.
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(), new ColorDrawable(Color.RED));
        String png = (String) call(activity.usageStatsChannel, "getAppIcon", Collections.singletonMap("package", activity.getPackageName())).value;
        // Flag 0 is Base64.DEFAULT; the decoded bytes must form an image BitmapFactory can read.
        byte[] bytes = Base64.decode(png, 0);
        assertEquals("no intrinsic size gives 96 px", 96, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // An empty package name and a package that is not installed both answer null rather than
        // an error.
        assertNull(call(activity.usageStatsChannel, "getAppIcon", Collections.singletonMap("package", "")).value);
        assertNull(call(activity.usageStatsChannel, "getAppIcon", Collections.singletonMap("package", "com.not.installed")).value);
    }

    @Test
    public void overlayChannelChecksPermissionBeforeStarting() {
        String channel = activity.overlayChannel;
        // ShadowSettings controls what the overlay-permission check reports.
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(Boolean.FALSE, call(channel, "hasOverlayPermission", null).value);
        assertNull(call(channel, "requestOverlayPermission", null).value);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.getAction());
        // The settings intent carries this app's package as a package: URI.
        assertEquals("package:com.example.mindloop", request.getDataString());
        // Without the permission, startOverlay answers false and no service start is recorded.
        assertEquals(Boolean.FALSE, call(channel, "startOverlay", null).value);
        assertNull(shadowOf(activity).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Boolean.TRUE, call(channel, "hasOverlayPermission", null).value);
        assertEquals(Boolean.TRUE, call(channel, "startOverlay", null).value);
        // With the permission, startOverlay starts OverlayService and stopOverlay stops it, each
        // answering true.
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(Boolean.TRUE, call(channel, "stopOverlay", null).value);
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void accessibilityChannelCountsScrollsInMonitoredApps() {
        String channel = activity.accessibilityChannel;
        // A separate service instance whose scroll count is read back through the activity's
        // channel, so the count is held where both can reach it.
        MindLoopAccessibilityService service = Robolectric.setupService(MindLoopAccessibilityService.class);
        // Type 32 is a window state change and 4096 a view scroll. Scrolls in other.app are not
        // counted; the two in Instagram are.
        service.onAccessibilityEvent(MindLoopAccessibilityServiceTest.event(32, "com.other.app"));
        service.onAccessibilityEvent(MindLoopAccessibilityServiceTest.event(4096, "com.other.app"));
        service.onAccessibilityEvent(MindLoopAccessibilityServiceTest.event(32, "com.instagram.android"));
        service.onAccessibilityEvent(MindLoopAccessibilityServiceTest.event(4096, "com.instagram.android"));
        service.onAccessibilityEvent(MindLoopAccessibilityServiceTest.event(4096, "com.instagram.android"));
        assertEquals(2, call(channel, "getReelCount", null).value);
        // resetReelCount answers null and brings the count back to 0.
        assertNull(call(channel, "resetReelCount", null).value);
        assertEquals(0, call(channel, "getReelCount", null).value);
        assertEquals(Boolean.FALSE, call(channel, "isAccessibilityEnabled", null).value);
        // Writes the secure setting that lists enabled accessibility services;
        // isAccessibilityEnabled then reports true.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_accessibility_services",
                "com.example.MindLoop/com.example.mindloop.MindLoopAccessibilityService");
        assertEquals(Boolean.TRUE, call(channel, "isAccessibilityEnabled", null).value);
        assertNull(call(channel, "requestAccessibility", null).value);
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Destroys the extra service so it does not outlive the test.
        service.onDestroy();
    }
}
