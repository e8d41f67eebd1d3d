/*
 * Watches window-state changes to learn which listed social app is in front, counts scroll events
 * while one is, and keeps per-app daily seconds in the "mindloop_daily" preferences. When a listed
 * app comes forward with overlay permission granted, it adds a round timer pill and posts a tick;
 * updateOverlay recolours the pill against the app's limit from the Flutter preferences and, past
 * it, vibrates and shows a full-screen reminder, gated by a per-app flag. sessionSeconds holds
 * unsaved time until saveSessionSeconds adds it on an app switch or destroy, before stopTracking
 * removes the overlay views and pending callbacks.
 */
package com.example.mindloop;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.AlphaAnimationListener;
import app.bridge.OverlayTouchListener;
import app.bridge.ServiceClickListener;

import tasks.TickRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import receivers.ScreenStateReceiver;

public final class MindLoopAccessibilityService extends AccessibilityService {
    /**
     * Set in onServiceConnected; every addView and removeView call checks it for null first.
     */
    public WindowManager windowManager;

    /**
     * Main-looper handler shared by ticks and panel callbacks; removeCallbacksAndMessages(null) on
     * it clears all of them at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Display label of the listed app being tracked, such as "Instagram", or empty when none; its
     * lowercase form builds the preference keys.
     */
    public String currentApp = "";

    /**
     * Static, so shared by every instance; set on each window change of an accepted package and
     * read to decide whether scrolls count.
     */
    public static boolean isMonitoredApp = false;
    public boolean overlayShown = false;

    // accumulated seconds for the *current* session (not yet saved to prefs)
    public int sessionSeconds = 0;

    // incremented on each scroll event while a monitored app is in the foreground
    public static int reelCount = 0;

    /**
     * The "mindloop_daily" store holding "date", "<label>_seconds" totals and "alerted_<label>"
     * flags, all wiped together on a new day.
     */
    public SharedPreferences prefs;
    public ScreenStateReceiver screenReceiver;
    /**
     * Starts from PowerManager.isInteractive when the service connects, or true if that lookup
     * fails.
     */
    public boolean screenOn = true;
    public boolean compact;
    public long lastTapTime;

    public FrameLayout pillLayout;
    public TextView timerLabel;
    public View pillDot;
    public LinearLayout breakPanel;
    public ValueAnimator pulseAnimator;
    public FrameLayout reminderLayout;
    public WindowManager.LayoutParams pillParams;

    /**
     * Maps package name to display label, and only these packages start tracking. The lowercase
     * labels must match the keys in totalUsedMinutes, and the plain labels are the keys of the
     * Flutter limits JSON.
     */
    public static final Map<String, String> MONITORED_APPS = MapsKt.mapOf(new Pair("com.instagram.android", "Instagram"), new Pair("com.google.android.youtube", "YouTube"), new Pair("com.zhiliaoapp.musically", "TikTok"), new Pair("com.facebook.katana", "Facebook"), new Pair("com.twitter.android", "X"), new Pair("com.snapchat.android", "Snapchat"), new Pair("com.whatsapp", "WhatsApp"), new Pair("org.telegram.messenger", "Telegram"));

    // ── Accessibility callbacks ───────────────────────────────────────────
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (accessibilityEvent != null) {
            int eventType = accessibilityEvent.getEventType();
            // 32 = TYPE_WINDOW_STATE_CHANGED
            if (eventType != 32) {
                // Scrolling count (4096 = TYPE_VIEW_SCROLLED)
                if (eventType == 4096 && isMonitoredApp) {
                    // Scrolls count only while the last accepted window change was a listed app;
                    // the counter is not cleared here or by the daily reset.
                    reelCount++;
                    return;
                }
                return;
            }
            CharSequence packageName = accessibilityEvent.getPackageName();
            String pkg = packageName != null ? packageName.toString() : null;
            // The system UI, any package whose name contains "inputmethod" (case-sensitive) and
            // this app itself are skipped, so the notification shade, keyboards and this app's own
            // screens do not count as leaving the watched app.
            if (pkg != null && !pkg.equals("com.android.systemui") && !StringsKt.contains(pkg, "inputmethod", false) && !pkg.equals("com.example.mindloop")) {
                // Get the human-readable app name (null for unmonitored apps)
                String appName = MONITORED_APPS.get(pkg);
                isMonitoredApp = appName != null;
                // An unlisted app in front ends tracking; with the pill up, the session is saved
                // under the previous app's key before stopTracking clears currentApp.
                if (appName == null) {
                    // User switched to a non-monitored app save time for the previous one and hide overlay.
                    if (overlayShown) {
                        saveSessionSeconds();
                        stopTracking();
                    }
                    currentApp = "";
                } else if (!appName.equals(currentApp)) {
                    // User is using a *different* monitored app save previous time first.
                    if (overlayShown) {
                        // Saved before currentApp changes, so the seconds go to the app they were
                        // spent in.
                        saveSessionSeconds();
                    }

                    currentApp = appName;
                    // Reset after any save above, so the new app starts its session from zero.
                    sessionSeconds = 0;
                    if (overlayShown) {
                        // An existing pill is relabelled and recoloured for the new app rather
                        // than recreated.
                        updateOverlay();
                    }
                    // Show the timer pill for the newly focused app
                    else if (!overlayShown && Settings.canDrawOverlays(this)) {
                        clearIfNewDay();
                        int totalUsedMinutes = totalUsedMinutes();
                        // Uses stored minutes only, since sessionSeconds was just zeroed; integer
                        // division drops partial minutes, so 119 s reads as 1.
                        int currentUsedMinutes = prefs.getInt(currentApp.toLowerCase(Locale.ROOT) + "_seconds", 0) / 60;
                        // Per-app limit from the Flutter side, 30 minutes by default
                        int limitForCurrentApp = 30;

                        String json = getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.app_limits", null);
                        if (json != null) {
                            try {
                                // Limits are keyed by display label such as "YouTube"; a missing
                                // or non-numeric entry gives 30, and unparseable JSON keeps 30.
                                limitForCurrentApp = new JSONObject(json).optInt(currentApp, 30);
                            } catch (Exception ignored) {
                            }
                        }
                        // Checked once as the pill appears, apart from the alerted_ flag: over 180
                        // minutes across all listed apps, or at or past this app's limit, shows
                        // the reminder. Example: limit 30 with 30 stored minutes shows it; a limit
                        // of 0 or below turns the per-app test off, leaving only the total.
                        if (totalUsedMinutes > 180 || (limitForCurrentApp > 0 && currentUsedMinutes >= limitForCurrentApp)) {
                            showLimitReminder(limitForCurrentApp, currentUsedMinutes);
                        }
                        // Set before addView so stopTracking will tear the pill down; reset below
                        // if adding fails.
                        overlayShown = true;
                        int pillSize = dpToPx(66);

                        FrameLayout frameLayout = new FrameLayout(this);
                        frameLayout.setAlpha(1.0f);
                        GradientDrawable pillBackground = new GradientDrawable();
                        pillBackground.setShape(GradientDrawable.OVAL);
                        pillBackground.setColor(1929841428);
                        pillBackground.setStroke(dpToPx(3), -15542529);
                        frameLayout.setBackground(pillBackground);
                        frameLayout.setElevation(dpToPx(8));
                        frameLayout.setClipToOutline(true);

                        TextView label = new TextView(this);
                        label.setTextColor(-1);
                        label.setGravity(17);
                        label.setTextSize(2, 15.0f);
                        label.setTypeface(Typeface.DEFAULT_BOLD);
                        label.setLetterSpacing(0.01f);
                        label.setShadowLayer(dpToPx(3), 0.0f, dpToPx(1), -872415232);
                        label.setText(formatMinutes(prefs.getInt(currentApp.toLowerCase(Locale.ROOT) + "_seconds", 0) / 60));
                        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -1);
                        labelParams.gravity = 17;
                        label.setLayoutParams(labelParams);
                        frameLayout.addView(label);

                        int dotSize = dpToPx(7);
                        View dot = new View(this);
                        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
                        dotParams.gravity = 49;
                        dotParams.topMargin = dpToPx(6);
                        dot.setLayoutParams(dotParams);
                        GradientDrawable dotBackground = new GradientDrawable();
                        dotBackground.setShape(GradientDrawable.OVAL);
                        dotBackground.setColor(-15542529);
                        dot.setBackground(dotBackground);
                        frameLayout.addView(dot);

                        // Kept so updateOverlay can restyle these views and stopTracking can drop
                        // them.
                        timerLabel = label;
                        pillLayout = frameLayout;
                        pillDot = dot;

                        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(pillSize, pillSize, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 40, -3);
                        windowParams.gravity = 8388661;
                        windowParams.x = dpToPx(6);
                        windowParams.y = dpToPx(40);
                        pillParams = windowParams;

                        // Fresh zeroed holders for each pill are passed to OverlayTouchListener
                        // together with this service and the pill view.
                        Ref.IntRef startX = new Ref.IntRef();
                        Ref.IntRef startY = new Ref.IntRef();
                        Ref.FloatRef startTouchX = new Ref.FloatRef();
                        Ref.FloatRef startTouchY = new Ref.FloatRef();
                        Ref.LongRef downTime = new Ref.LongRef();
                        Ref.BooleanRef moved = new Ref.BooleanRef();
                        frameLayout.setOnTouchListener(new OverlayTouchListener(startX, this, startY, startTouchX, startTouchY, downTime, moved, frameLayout, 0));

                        try {
                            WindowManager windowManager = this.windowManager;
                            if (windowManager != null) {
                                windowManager.addView(frameLayout, pillParams);
                            }
                        } catch (Exception e) {
                            // Returning here means no tick is posted for a pill that never
                            // appeared.
                            overlayShown = false;
                            return;
                        }
                        TickRunnable tickRunnable = new TickRunnable(19, this);
                        // The first tick runs one second after the pill is added, on the main
                        // looper.
                        handler.postDelayed(tickRunnable, 1000L);
                    }
                }
            }
        }
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        // window state changes and scroll events
        accessibilityServiceInfo.eventTypes = 4128;
        accessibilityServiceInfo.feedbackType = 16;
        accessibilityServiceInfo.flags = 18;
        // Events of one type are delivered no more often than every 50 ms, so rapid scroll events
        // may be merged before they reach reelCount.
        accessibilityServiceInfo.notificationTimeout = 50L;
        setServiceInfo(accessibilityServiceInfo);
        windowManager = (WindowManager) getSystemService("window");
        // Every method that reads prefs relies on this assignment having run first.
        prefs = getSharedPreferences("mindloop_daily", 0);
        clearIfNewDay();
        try {
            screenOn = ((PowerManager) getSystemService("power")).isInteractive();
        } catch (Exception e) {
            screenOn = true;
        }
        // Registration errors are swallowed, leaving screenReceiver set, so onDestroy still tries
        // the unregister and catches any failure.
        screenReceiver = new ScreenStateReceiver(2, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // 4 = RECEIVER_NOT_EXPORTED
                registerReceiver(screenReceiver, intentFilter, 4);
            } else {
                registerReceiver(screenReceiver, intentFilter);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Saved before stopTracking, because stopTracking clears currentApp, after which
        // saveSessionSeconds would store nothing.
        saveSessionSeconds();
        stopTracking();
        // Also clears callbacks left when stopTracking returned early because no pill was up.
        handler.removeCallbacksAndMessages(null);
        ScreenStateReceiver screenStateReceiver = screenReceiver;
        if (screenStateReceiver != null) {
            try {
                unregisterReceiver(screenStateReceiver);
            } catch (Exception ignored) {
            }
        }
        screenReceiver = null;
        // Static, so without this reset it would outlive this instance and keep scroll counting
        // on.
        isMonitoredApp = false;
    }

    /**
     * Daily counters are cleared when the date changes. The date is compared when the service
     * connects, before the pill is shown and on every tick, so a service that stays connected
     * past midnight starts the new day from zero, running session included.
     */
    public final void clearIfNewDay() {
        // Locale.US keeps the digits ASCII whatever the device locale, so the stored string
        // compares equal across locale changes; the date is the device's local day.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // clear() also drops every alerted_ flag, so each app can vibrate and remind once per day.
        if (!Objects.equals(prefs.getString("date", ""), format)) {
            prefs.edit().clear().putString("date", format).apply();
            sessionSeconds = 0;
        }
    }

    /**
     * Adds the unsaved session to the stored total under the lowercase label, so "YouTube" goes to
     * "youtube_seconds". sessionSeconds is not reset here; callers reset it, so two calls for one
     * session count it twice.
     */
    public final void saveSessionSeconds() {
        if (currentApp.length() == 0) {
            return;
        }
        // Sessions shorter than 2 seconds are dropped rather than saved.
        if (sessionSeconds < 2) {
            return;
        }
        String lowerCase = currentApp.toLowerCase(Locale.ROOT);
        String key = lowerCase.concat("_seconds");
        SharedPreferences.Editor edit = prefs.edit();
        // Example: 600 stored plus a 45-second session stores 645.
        edit.putInt(key, prefs.getInt(key, 0) + sessionSeconds).apply();
    }

    /**
     * Sums the stored seconds of all eight listed apps plus the unsaved session, then floors to
     * minutes: 10,000 stored and 50 unsaved give 10,050 s, which is 167 minutes.
     */
    public final int totalUsedMinutes() {
        int totalSeconds = 0;
        // These keys are the lowercased MONITORED_APPS labels and must be kept in step with that
        // map.
        String[] appKeys = {"instagram", "youtube", "tiktok", "facebook", "x", "snapchat", "whatsapp", "telegram"};
        for (String key : CollectionsKt.listOf(appKeys)) {
            totalSeconds += prefs.getInt(key + "_seconds", 0);
        }
        return (totalSeconds + sessionSeconds) / 60;
    }

    public final int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates, so 66 dp at density 2.625
        // gives 173 px rather than 173.25.
        return (int) TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    public final void stopTracking() {
        // Does nothing while no pill is up, so a second call in a row is a no-op.
        if (!overlayShown) {
            return;
        }
        overlayShown = false;
        // Removes every pending callback on the shared handler, ticks included, not only those
        // tied to the pill.
        handler.removeCallbacksAndMessages(null);
        ValueAnimator valueAnimator = pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        pulseAnimator = null;
        removeBreakPanel();
        removeReminderView();
        FrameLayout frameLayout = pillLayout;
        if (frameLayout != null) {
            try {
                WindowManager windowManager = this.windowManager;
                if (windowManager != null) {
                    windowManager.removeView(frameLayout);
                }
            } catch (Exception ignored) {
            }
        }
        pillLayout = null;
        timerLabel = null;
        pillDot = null;
        // currentApp is cleared here, so any saveSessionSeconds call must come before this method.
        currentApp = "";
        // Reset so the next pill's pulse state is compared against level 0 again.
        lastLevel = 0;
    }

    public final void removeBreakPanel() {
        LinearLayout linearLayout = breakPanel;
        if (linearLayout == null) {
            return;
        }
        // Drops callbacks posted with the panel as their token before the view is removed.
        handler.removeCallbacksAndMessages(linearLayout);
        try {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeView(linearLayout);
            }
        } catch (Exception ignored) {
        }
        breakPanel = null;
    }

    public final void removeReminderView() {
        FrameLayout frameLayout = reminderLayout;
        if (frameLayout == null) {
            return;
        }
        try {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeView(frameLayout);
            }
        } catch (Exception ignored) {
        }
        // Cleared even if removeView threw, so showLimitReminder's guard no longer blocks a new
        // card.
        reminderLayout = null;
    }

    public final void updateOverlay() {
        // The date check comes first so a day change zeroes sessionSeconds before minutes are
        // computed.
        clearIfNewDay();
        String lowerCase = currentApp.toLowerCase(Locale.ROOT);
        String key = lowerCase.concat("_seconds");
        // Includes the unsaved session so the label advances during a session: 1,500 stored
        // seconds plus 120 unsaved give 27 minutes.
        int usedMinutes = (prefs.getInt(key, 0) + sessionSeconds) / 60;
        String app = currentApp;
        int limit = 30;
        // Same lookup as when the pill is created: keyed by display label, with 30 on a missing
        // entry or bad JSON.
        String json = getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.app_limits", null);
        if (json != null) {
            try {
                limit = new JSONObject(json).optInt(app, 30);
            } catch (Exception ignored) {
            }
        }
        boolean overTotal = totalUsedMinutes() > 180;
        boolean overLimit = true;
        boolean overAppLimit = limit > 0 && usedMinutes >= limit;
        if (!overAppLimit && !overTotal) {
            overLimit = false;
        }
        TextView textView = timerLabel;
        if (textView != null) {
            // Over either limit the label shows a warning sign in place of the minutes.
            textView.setText(overLimit ? "⚠️" : formatMinutes(usedMinutes));
        }
        // Level 3 means over a limit, 2 at or past four fifths of the app limit, 1 at or past
        // half, and 0 otherwise or when the limit is 0 or below. With limit 30: 14 minutes is 0
        // (half is 15), 15 to 23 is 1, 24 to 29 is 2 ((30*4)/5 = 24), and 30 is 3. Integer
        // division rounds the thresholds down, so limit 25 gives level 1 from 12 minutes and level
        // 2 from 20.
        int level = overLimit ? 3 : limit > 0 && usedMinutes >= (limit * 4) / 5 ? 2 : (limit <= 0 || usedMinutes < limit / 2) ? 0 : 1;
        // Levels 2 and 3 share one stroke and dot colour; level 0 uses the colour the pill was
        // created with.
        int color = level != 0 ? level != 1 ? -38037 : -9923 : -15542529;
        TextView label = timerLabel;
        if (label != null) {
            label.setTextColor(-1);
        }
        Drawable background = pillLayout != null ? this.pillLayout.getBackground() : null;
        GradientDrawable pillBackground = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (pillBackground != null) {
            pillBackground.setStroke(dpToPx(3), color);
        }

        Drawable dotDrawable = pillDot != null ? this.pillDot.getBackground() : null;
        GradientDrawable dotBackground = dotDrawable instanceof GradientDrawable ? (GradientDrawable) dotDrawable : null;
        if (dotBackground != null) {
            dotBackground.setColor(color);
        }
        // Vibrate and show the reminder once per app when the limit is passed
        if (overLimit) {
            String appKey = currentApp.toLowerCase(Locale.ROOT);
            String alertedKey = "alerted_".concat(appKey);
            // The flag is written before vibrating, so a vibrator that throws still counts as
            // alerted and later updates do not retry.
            if (!prefs.getBoolean(alertedKey, false)) {
                prefs.edit().putBoolean(alertedKey, true).apply();
                try {
                    if (Build.VERSION.SDK_INT >= 31) {
                        VibratorManager vibratorManager = (VibratorManager) getSystemService("vibrator_manager");
                        // A 4000 ms one-shot at default strength, through VibratorManager from API
                        // 31, VibrationEffect from API 26, and the duration-only call before that;
                        // any failure is ignored.
                        vibratorManager.getDefaultVibrator().vibrate(VibrationEffect.createOneShot(4000L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        Vibrator vibrator = (Vibrator) getSystemService("vibrator");
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationEffect.createOneShot(4000L, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(4000L);
                        }
                    }
                } catch (Exception ignored) {
                }
                // showLimitReminder returns early while a card is already up, so this cannot stack
                // a second one.
                showLimitReminder(limit, usedMinutes);
            }
        }
        // Pulse the pill while over the limit
        if (level != lastLevel) {
            if (level >= 3) {
                FrameLayout frameLayout = pillLayout;
                if (frameLayout != null) {
                    ValueAnimator valueAnimator = pulseAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    // Alpha swings between 1.0 and 0.55, 900 ms each way, until cancelled.
                    ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.55f);
                    anim.setDuration(900L);
                    anim.setRepeatMode(ValueAnimator.REVERSE);
                    anim.setRepeatCount(ValueAnimator.INFINITE);
                    anim.addUpdateListener(new AlphaAnimationListener(frameLayout, 0));
                    anim.start();
                    pulseAnimator = anim;
                }
            } else {
                // Cancelling leaves the pill at its last animated alpha, so full opacity is
                // restored explicitly below.
                ValueAnimator runningAnimator = pulseAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                pulseAnimator = null;
                FrameLayout pill = pillLayout;
                if (pill != null) {
                    pill.setAlpha(1.0f);
                }
            }
        }
        lastLevel = level;
    }

    /**
     * Level applied by the previous updateOverlay call, from 0 to 3, used to detect changes for
     * the pulse.
     */
    public int lastLevel = 0;
    public final void showLimitReminder(int limitMinutes, int usedMinutes) {
        // At most one card is shown at a time, and none without overlay permission.
        if (reminderLayout != null || !Settings.canDrawOverlays(this)) {
            return;
        }
        String appLabel = currentApp.length() == 0 ? "this app" : currentApp;
        FrameLayout scrim = new FrameLayout(this);
        // A full-screen scrim sits behind the card; the scrim, the break button and the continue
        // button each get a ServiceClickListener with their own index 0, 2 and 1.
        scrim.setBackgroundColor(-1006171372);

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(1);
        card.setGravity(1);
        card.setPadding(dpToPx(24), dpToPx(26), dpToPx(24), dpToPx(20));
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        cardBackground.setOrientation(GradientDrawable.Orientation.TL_BR);
        cardBackground.setColors(new int[]{-14932160, -15920350, -16315628});
        cardBackground.setCornerRadius(dpToPx(24));
        cardBackground.setStroke(dpToPx(1), 1712510719);
        card.setBackground(cardBackground);
        card.setElevation(dpToPx(16));
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(dpToPx(300), -2);
        cardParams.gravity = 17;
        card.setLayoutParams(cardParams);
        TextView iconView = new TextView(this);
        iconView.setText("🌿");
        iconView.setTextSize(2, 34.0f);
        iconView.setGravity(17);
        card.addView(iconView);
        TextView titleView = new TextView(this);
        titleView.setText("Time to pause");
        titleView.setTextColor(-920071);
        titleView.setTextSize(2, 19.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(17);
        titleView.setPadding(0, dpToPx(10), 0, dpToPx(6));
        card.addView(titleView);

        TextView messageView = new TextView(this);
        messageView.setText("You've used " + appLabel + " for " + formatMinutes(usedMinutes) + " today — past your " + limitMinutes + "m limit. Take a breath and reclaim your time.");
        messageView.setTextColor(-6311736);
        messageView.setTextSize(2, 13.0f);
        messageView.setGravity(17);
        messageView.setLineSpacing(dpToPx(3), 1.0f);
        messageView.setPadding(dpToPx(4), 0, dpToPx(4), dpToPx(20));
        card.addView(messageView);
        TextView breakButton = new TextView(this);
        breakButton.setText("Take a break");
        breakButton.setTextColor(-16315628);
        breakButton.setTextSize(2, 14.0f);
        breakButton.setTypeface(Typeface.DEFAULT_BOLD);
        breakButton.setGravity(17);
        breakButton.setPadding(0, dpToPx(13), 0, dpToPx(13));
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setCornerRadius(dpToPx(14));
        buttonBackground.setColors(new int[]{-15542529, -11830273});
        buttonBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        buttonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        breakButton.setBackground(buttonBackground);
        breakButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        breakButton.setClickable(true);
        breakButton.setOnClickListener(new ServiceClickListener(this, 1));
        card.addView(breakButton);
        TextView continueButton = new TextView(this);
        continueButton.setText("Continue anyway");
        continueButton.setTextColor(-8680280);
        continueButton.setTextSize(2, 12.0f);
        continueButton.setTypeface(Typeface.DEFAULT_BOLD);
        continueButton.setGravity(17);
        continueButton.setPadding(0, dpToPx(14), 0, dpToPx(4));
        continueButton.setClickable(true);
        continueButton.setOnClickListener(new ServiceClickListener(this, 2));
        card.addView(continueButton);
        scrim.addView(card);
        scrim.setOnClickListener(new ServiceClickListener(this, 0));
        // Assigned before addView so the guard above is already set, and cleared if adding fails
        // so a later call can retry.
        reminderLayout = scrim;
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 8, -3);
        try {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.addView(scrim, windowParams);
            }
        } catch (Exception e) {
            reminderLayout = null;
        }
    }


    /**
     * Formats minutes as "Nm" below 60 and "Hh Mm" from 60: 45 gives "45m", 60 gives "1h 0m", and
     * 125 gives "2h 5m".
     */
    public static String formatMinutes(int i) {
        if (i >= 60) {
            int hours = i / 60;
            return hours + "h " + (i % 60) + "m";
        }
        return i + "m";
    }
}
