/*
 * Answers Flutter calls through three method channels on the engine and holds native helpers for
 * usage totals, permission checks, drawable conversion and the overlay service. queryUsageTimes
 * reads the system usage events for a window in order, tracking which package is in front and
 * since when in two Ref holders. It lets the static accumulateUsage add each finished stretch into
 * a map from package name to milliseconds. handlePermissionCall checks and requests the
 * draw-over-other-apps permission and starts or stops OverlayService.
 */
package com.example.mindloop;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import app.bridge.BridgeMethodHandler;

public final class MainActivity extends FlutterActivity {
    /**
     * Channel names must match the Dart side exactly, or calls on that channel find no handler.
     */
    public final String usageStatsChannel = "com.mindloop/usage_stats";
    public final String overlayChannel = "com.mindloop/overlay";
    public final String accessibilityChannel = "com.mindloop/accessibility";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // All three channels share the engine's DartExecutor, and each gets its own
        // BridgeMethodHandler bound to this activity, told apart only by the integer argument.
        new MethodChannel(flutterEngine.getDartExecutor(), usageStatsChannel).setMethodCallHandler(new BridgeMethodHandler(this, 0));
        new MethodChannel(flutterEngine.getDartExecutor(), overlayChannel).setMethodCallHandler(new BridgeMethodHandler(this, 1));
        new MethodChannel(flutterEngine.getDartExecutor(), accessibilityChannel).setMethodCallHandler(new BridgeMethodHandler(this, 2));
    }

    //usage stats
    public static final void accumulateUsage(Ref.ObjectRef currentPackage, Ref.LongRef startTime, HashMap<String, Long> map, long now) {
        // Closes the stretch that began at startTime.element by adding now minus the start to that
        // package's total. Example: a package in front from 1000 to 4000 adds 3000 to its entry,
        // or to 0 if it has none. A timestamp not after the start adds nothing.
        String packageName = (String) currentPackage.element;
        if (packageName != null && now > startTime.element) {
            Long stored = map.get(packageName);
            map.put(packageName, Long.valueOf((stored != null ? stored.longValue() : 0L) + (now - startTime.element)));
        }
        // Cleared in every case, so no stretch is counted twice and callers must set a new package
        // and start afterwards.
        currentPackage.element = null;
    }

    /**
     * Only foreground, screen-non-interactive and shutdown events matter; any other event leaves
     * the clock running, so an app's time lasts until another package comes forward or the screen
     * turns off.
     */
    public final HashMap queryUsageTimes(long begin, long end) {
        Object systemService = getSystemService("usagestats");
        UsageEvents queryEvents = ((UsageStatsManager) systemService).queryEvents(begin, end);
        UsageEvents.Event event = new UsageEvents.Event();
        HashMap<String, Long> map = new HashMap<>();
        Ref.ObjectRef currentPackage = new Ref.ObjectRef();
        Ref.LongRef startTime = new Ref.LongRef();
        while (queryEvents.hasNextEvent()) {
            queryEvents.getNextEvent(event);
            long timeStamp = event.getTimeStamp();
            int eventType = event.getEventType();
            // 1 = moved to foreground; 16 = screen non-interactive, 26 = device shutdown
            if (eventType != 1) {
                if (eventType != 16 && eventType != 26) {
                } else {
                    accumulateUsage(currentPackage, startTime, map, timeStamp);
                }
            } else {
                String packageName = event.getPackageName();
                // A foreground event for the package already in front is skipped so its start is
                // not reset; a null package name is ignored.
                if (packageName != null && !Objects.equals(currentPackage.element, packageName)) {
                    accumulateUsage(currentPackage, startTime, map, timeStamp);
                    currentPackage.element = packageName;
                    startTime.element = timeStamp;
                }
            }
        }
        // The package still in front after the last event is counted up to end.
        accumulateUsage(currentPackage, startTime, map, end);
        return map;
    }

    /**
     * True only when the usage-stats app op is in mode 0, AppOpsManager.MODE_ALLOWED, for this
     * app's own uid and package.
     */
    public final boolean hasUsageStatsPermission() {
        Object systemService = getSystemService("appops");
        return ((AppOpsManager) systemService).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) == 0;
    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one; any other drawable is drawn onto a
     * new ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {

        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {

            android.graphics.drawable.BitmapDrawable bitmapDrawable = (android.graphics.drawable.BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {

                return bitmapDrawable.getBitmap();
            }
        }

        android.graphics.drawable.Drawable source = drawable;
        int width;
        // Each side falls back to 96 px on its own, so a drawable 48 wide with no positive height
        // becomes 48 by 96.
        int height = 96;
        if (source.getIntrinsicWidth() > 0) {

            width = source.getIntrinsicWidth();
        } else {
            width = 96;
        }
        if (source.getIntrinsicHeight() > 0) {

            height = source.getIntrinsicHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        source.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        source.draw(canvas);
        return bitmap;
    }

    /**
     * Every branch answers the result exactly once; unknown method names get notImplemented.
     */
    public static void handlePermissionCall(MainActivity mainActivity, MethodCall call, MethodChannel.Result result) {
        String method = call.method;

        switch (method) {
            case "hasOverlayPermission":
                result.success(Boolean.valueOf(Settings.canDrawOverlays(mainActivity)));
                return;
            case "requestOverlayPermission":
                if (!Settings.canDrawOverlays(mainActivity)) {
                    Uri parse = Uri.parse("package:" + mainActivity.getPackageName());
                    mainActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                }
                // Answers null at once without waiting for the user's choice in settings, so Dart
                // has to ask hasOverlayPermission again later.
                result.success(null);
                return;
            case "startOverlay":
                if (Settings.canDrawOverlays(mainActivity)) {
                    Intent intent = new Intent(mainActivity, OverlayService.class);
                    // From API 26 the service is started with startForegroundService, which
                    // requires it to call startForeground soon after.
                    if (Build.VERSION.SDK_INT >= 26) {
                        mainActivity.startForegroundService(intent);
                    } else {
                        mainActivity.startService(intent);
                    }
                    result.success(Boolean.TRUE);
                    return;
                } else {
                    // Without the permission nothing starts and false is returned instead of an
                    // error.
                    result.success(Boolean.FALSE);
                    return;
                }
            case "stopOverlay":
                mainActivity.stopService(new Intent(mainActivity, OverlayService.class));
                result.success(Boolean.TRUE);
                return;
            default:
                result.notImplemented();
                return;
        }
    }
}
