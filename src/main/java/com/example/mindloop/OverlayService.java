/*
 * Runs as a foreground service that draws a floating usage bubble over other apps and, once limits
 * are passed, a full-screen pause card. A SHOW command switches the tracked app, saving the
 * previous app's session, checks the per-app and total limits, adds the bubble and posts a
 * TickRunnable one second later; HIDE saves usage, removes every overlay and stops the service.
 * Counts live in the "mindloop_daily" preferences as lowercase "<app>_seconds" keys plus a "date"
 * key and "alerted_<app>" flags, all wiped on a new day, while per-app limits come from a JSON
 * object in the Flutter preferences. updateOverlay, a static helper taking the service, recomputes
 * usage, recolours the bubble, raises a one-time alert and pulses the bubble at the highest
 * urgency level. onCreate must run first because it assigns prefs and windowManager, which every
 * other method reads.
 */
package com.example.mindloop;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tasks.TickRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import receivers.ScreenStateReceiver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import app.bridge.AlphaAnimationListener;
import app.bridge.OverlayClickListener;
import app.bridge.OverlayTouchListener;

public final class OverlayService extends Service {
    public WindowManager windowManager;
    public FrameLayout bubble;
    public FrameLayout blockView;
    public TextView usageLabel;
    public View bubbleDot;
    public LinearLayout cardView;
    public WindowManager.LayoutParams bubbleParams;
    /**
     * Bound to the main looper so posted callbacks touch views on the UI thread; stopOverlay and
     * onDestroy drop every pending callback at once with a null token.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ValueAnimator pulseAnimator;
    /**
     * Urgency level 0–3 from the previous updateOverlay; the pulse animation is only started or
     * stopped when the new level differs from this value.
     */
    public int lastLevel = 0;

    /**
     * Seconds counted for the current app's session; saveUsage adds them to the stored total, and
     * updateOverlay and totalUsedMinutes add them on top of stored values.
     */
    public int sessionSeconds = 0;
    /**
     * Empty means no app is tracked, and saveUsage then writes nothing; the name is lowercased for
     * preference keys but used as given for the JSON limit lookup and the block-screen text.
     */
    public String currentApp = "";
    /**
     * Keeps SHOW from adding a second bubble and makes stopOverlay a no-op when nothing is shown.
     */
    public boolean overlayShown = false;
    public SharedPreferences prefs;
    public boolean screenOn = true;
    public ScreenStateReceiver screenReceiver;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Start as a foreground service first
        String channelId = "mindloop_overlay";
        // NotificationChannel and the builder that takes a channel id are only available from API
        // 26, so both the channel and the builder choice are gated on the same check.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "MindLoop", 1);
            channel.setShowBadge(false);
            channel.setDescription("Required for overlay to work");
            channel.setLockscreenVisibility(-1);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder builderWithId = new Notification.Builder(this, channelId);
            notification = builderWithId
                .setContentTitle("MindLoop")
                .setContentText("Monitoring")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setOngoing(true)
                .setPriority(-2)
                .build();
        } else {
            Notification.Builder builderWithoutId = new Notification.Builder(this);
            notification = builderWithoutId
                .setContentTitle("MindLoop")
                .setContentText("Monitoring")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setOngoing(true)
                .setPriority(-2)
                .build();
        }
        // The notification id 1001 is the one this service keeps while in the foreground; HIDE
        // removes it with stopForeground.
        startForeground(1001, notification);

        // Then set up everything else
        Object systemService = getSystemService("window");
        windowManager = (WindowManager) systemService;
        SharedPreferences prefs = getSharedPreferences("mindloop_daily", Context.MODE_PRIVATE);
        this.prefs = prefs;
        // Needs this.prefs, so it must follow the assignment above; a stale date wipes yesterday's
        // counters before anything reads them.
        clearIfNewDay();
        screenOn = true;
        // screenOn starts as true and keeps that value if the PowerManager lookup or isInteractive
        // throws.
        try {
            Object powerObj = getSystemService("power");
            screenOn = ((PowerManager) powerObj).isInteractive();
        } catch (Exception e) {
        }
        // One receiver covers both SCREEN_ON and SCREEN_OFF, registered below.
        this.screenReceiver = new ScreenStateReceiver(3, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // From API 33 the overload with a flags argument is used; registration failures are
        // swallowed, so the service runs on without screen events.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                registerReceiver(screenReceiver, filter, 4);
            } catch (Exception e2) {
            }
        } else {
            try {
                registerReceiver(screenReceiver, filter);
            } catch (Exception e3) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must run before stopOverlay, which clears currentApp; saveUsage returns early on an
        // empty app, so reversing the order would drop the session's seconds.
        saveUsage();
        stopOverlay();
        // stopOverlay only clears callbacks when a bubble was shown, so this also covers a service
        // destroyed with no overlay.
        mainHandler.removeCallbacksAndMessages(null);
        if (screenReceiver != null) {
            try {
                // Wrapped because unregistering a receiver that never registered throws.
                unregisterReceiver(screenReceiver);
            } catch (Exception e) {
            }
        }
        screenReceiver = null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String app = "";
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Later comparisons go through app, so a missing "app" extra becomes an empty
                // string rather than null.
                app = intent.getStringExtra("app");
                if (app == null) app = "";
                switch (action) {
                    case "SHOW":
                        clearIfNewDay();
                        // Only a non-empty, different app starts a new session. Example: SHOW with
                        // "youtube" while an "instagram" bubble is shown saves instagram's
                        // session, then tracks youtube from 0 seconds; the existing bubble is
                        // reused and no new one is built.
                        if (app.length() > 0 && !app.equals(this.currentApp)) {
                            if (this.overlayShown) saveUsage();
                            this.currentApp = app;
                            this.sessionSeconds = 0;
                        }
                        // A bubble is built only when none is shown and the overlay permission is
                        // granted; otherwise SHOW only updates the tracked app.
                        if (!this.overlayShown && Settings.canDrawOverlays(this)) {
                            // Total covers eight apps plus the live session, while used here is
                            // only the stored seconds of the current app, truncated to whole
                            // minutes.
                            int total = totalUsedMinutes();
                            SharedPreferences prefs = this.prefs;
                            String lowerApp = this.currentApp.toLowerCase(Locale.ROOT);
                            String key = lowerApp.concat("_seconds");
                            int used = prefs.getInt(key, 0) / 60;
                            // Default limit is 30 minutes; optInt returns 30 for an app missing
                            // from the JSON and a parse failure keeps 30, while a limit of 0 or
                            // less turns the per-app check off.
                            int limit = 30;
                            String limitsJson = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                                .getString("flutter.app_limits", null);
                            if (limitsJson != null) {
                                try {
                                    limit = new JSONObject(limitsJson).optInt(this.currentApp, 30);
                                } catch (Exception ignored) {}
                            }
                            // Example: with a 30-minute limit and 30 stored minutes, or any app
                            // with more than 180 minutes in total, the block screen appears before
                            // the bubble is even built.
                            if (total > 180 || (limit > 0 && used >= limit)) {
                                showBlockScreen(limit, used);
                            }
                            // Set before the window is added so the catch below can roll it back
                            // when addView fails.
                            this.overlayShown = true;
                        int size = dp(58);
                        FrameLayout bubbleFrame = new FrameLayout(this);
                        bubbleFrame.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                        bubbleFrame.setAlpha(0.95f);
                        GradientDrawable bubbleRing = new GradientDrawable();
                        bubbleRing.setShape(GradientDrawable.OVAL);
                        bubbleRing.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        bubbleRing.setGradientRadius(dp(34));
                        bubbleRing.setColors(new int[]{-266590400, -435350750, -670627052});
                        bubbleRing.setStroke(dp(2), -15542529);
                        bubbleFrame.setBackground(bubbleRing);
                        bubbleFrame.setElevation(dp(8));
                        bubbleFrame.setClipToOutline(true);
                        TextView usageText = new TextView(this);
                        usageText.setTextColor(-1);
                        usageText.setGravity(17);
                        usageText.setTextSize(2, 12.5f);
                        usageText.setTypeface(Typeface.DEFAULT_BOLD);
                        usageText.setLetterSpacing(0.02f);
                        FrameLayout.LayoutParams usageParams = new FrameLayout.LayoutParams(-1, -1);
                        usageParams.gravity = 17;
                        usageText.setLayoutParams(usageParams);
                        bubbleFrame.addView(usageText);
                        int dotSize = dp(7);
                        View dot = new View(this);
                        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
                        dotParams.gravity = 49;
                        dotParams.topMargin = dp(6);
                        dot.setLayoutParams(dotParams);
                        GradientDrawable dotShape = new GradientDrawable();
                        dotShape.setShape(GradientDrawable.OVAL);
                        dotShape.setColor(-15542529);
                        dot.setBackground(dotShape);
                        bubbleFrame.addView(dot);
                        this.usageLabel = usageText;
                        this.bubble = bubbleFrame;
                        this.bubbleDot = dot;
                        // Wraps the bubble's content size; the window type is picked by whether
                        // the device runs API 26 or later.
                        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 40, -3);
                        overlayParams.gravity = 8388661;
                        // Offsets in pixels from the corner chosen by the gravity above: 6dp
                        // horizontally and 40dp vertically.
                        overlayParams.x = dp(6);
                        overlayParams.y = dp(40);
                        this.bubbleParams = overlayParams;
                        // Kotlin Ref holders give the touch listener mutable cells for these
                        // values, which it could not write back to captured plain locals.
                        Ref.IntRef startX = new Ref.IntRef();
                        Ref.IntRef startY = new Ref.IntRef();
                        Ref.FloatRef startTouchX = new Ref.FloatRef();
                        Ref.FloatRef startTouchY = new Ref.FloatRef();
                        Ref.LongRef downTime = new Ref.LongRef();
                        Ref.BooleanRef moved = new Ref.BooleanRef();
                        bubbleFrame.setOnTouchListener(new OverlayTouchListener(startX, this, startY, startTouchX, startTouchY, downTime, moved, bubbleFrame, 1));
                        try {
                            WindowManager wmLocal = this.windowManager;
                            // With no window manager nothing is added, yet overlayShown stays true
                            // and the tick is still posted.
                            if (wmLocal != null) wmLocal.addView(bubbleFrame, this.bubbleParams);
                        } catch (Exception e) {
                            this.overlayShown = false;
                            // Leaves the switch before the tick is posted, so a failed bubble
                            // leaves no periodic work behind.
                            break;
                        }
                                            TickRunnable tickRunnable = new TickRunnable(20, this);
                    // The first tick runs one second after the bubble appears.
                    mainHandler.postDelayed(tickRunnable, 1000L);
                    }
                        break;
                    case "HIDE":
                        // Saving before stopOverlay keeps currentApp set for saveUsage; when a
                        // bubble was shown, stopOverlay then clears the app, so the saveUsage in
                        // onDestroy returns at once.
                        saveUsage();
                        stopOverlay();
                        stopForeground(1);
                        stopSelf();
                        break;
                }
            }
        }
        return 2;
    }

    public final void stopOverlay() {
        // The flag is reset first, so repeated calls from HIDE and onDestroy do the teardown once.
        if (!this.overlayShown) return;
        this.overlayShown = false;
        // Drops the pending tick so no update runs against the views being nulled below.
        this.mainHandler.removeCallbacksAndMessages(null);
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.pulseAnimator = null;
        // The block screen goes with the bubble so no full-screen card outlives the service.
        removeBlockView();
        FrameLayout bubbleFrame = this.bubble;
        if (bubbleFrame != null) {
            try {
                WindowManager wm = this.windowManager;
                if (wm != null) {
                    wm.removeView(bubbleFrame);
                }
            } catch (Exception ignored) {}
        }
        this.bubble = null;
        this.usageLabel = null;
        this.bubbleDot = null;
        this.currentApp = "";
        // Resetting the level lets the next bubble re-evaluate pulsing from level 0 on its first
        // update.
        this.lastLevel = 0;
    }

    /**
     * Usage counters are reset once per day: the date is compared at creation, on SHOW and on every
     * tick, so a service running past midnight starts the new day from zero, session included.
     */
    public final void clearIfNewDay() {
        // Formatted in the device's default time zone with Locale.US, so the stored string is
        // compared digit for digit regardless of the user's locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(this.prefs.getString("date", ""))) {
            // clear() also drops every "<app>_seconds" count and "alerted_<app>" flag, which
            // re-arms the once-per-day alert; the new date is written in the same edit.
            this.prefs.edit().clear().putString("date", today).apply();
            this.sessionSeconds = 0;
        }
    }

    public final void saveUsage() {
        if (this.currentApp.length() == 0) return;
        // Sessions under two seconds are not stored. Example: 75 session seconds on a stored 120
        // gives 195.
        if (this.sessionSeconds < 2) return;
        String lowerApp = this.currentApp.toLowerCase(Locale.ROOT);
        String key = lowerApp.concat("_seconds");
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor edit = prefs.edit();
        int newVal = prefs.getInt(key, 0) + this.sessionSeconds;
        edit.putInt(key, newVal).apply();
    }

    public final int totalUsedMinutes() {
        int total = 0;
        // Eight apps are summed here, including names not listed in the widget's sum.
        String[] arrayOf = new String[]{"instagram", "youtube", "tiktok", "facebook", "x", "snapchat", "whatsapp", "telegram"};
        for (String app : CollectionsKt.listOf(arrayOf)) {
            SharedPreferences prefs = this.prefs;
            total += prefs.getInt(app + "_seconds", 0);
        }
        // Seconds are summed before dividing, so partial minutes across apps still add up: 3,500 +
        // 3,000 stored plus 40 in session gives 6,540 / 60 = 109.
        return (this.sessionSeconds + total) / 60;
    }

    public final int dp(int v) {
        // Scales v through the display metrics with TypedValue.applyDimension and truncates the
        // float result to int, dropping fractional pixels.
        return (int) TypedValue.applyDimension(1, (float) v, this.getResources().getDisplayMetrics());
    }

    public final void showBlockScreen(int limit, int usedMin) {
        // At most one block screen exists at a time, and none without the overlay permission;
        // updateOverlay relies on this when it calls again.
        if (this.blockView != null || !Settings.canDrawOverlays(this)) return;
        String display = this.currentApp.length() == 0 ? "this app" : this.currentApp;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(-1006171372);
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(1);
        card.setGravity(1);
        card.setPadding(dp(24), dp(26), dp(24), dp(20));
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        cardBg.setOrientation(GradientDrawable.Orientation.TL_BR);
        cardBg.setColors(new int[]{-14932160, -15920350, -16315628});
        cardBg.setCornerRadius((float) dp(24));
        cardBg.setStroke(dp(1), 1712510719);
        card.setBackground(cardBg);
        card.setElevation((float) dp(16));
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(dp(300), -2);
        cardParams.gravity = 17;
        card.setLayoutParams(cardParams);
        TextView emoji = new TextView(this);
        emoji.setText("\ud83c\udf3f");
        emoji.setTextSize(2, 34);
        emoji.setGravity(17);
        card.addView(emoji);
        TextView headline = new TextView(this);
        headline.setText("Time to pause");
        headline.setTextColor(-920071);
        headline.setTextSize(2, 19);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        headline.setGravity(17);
        headline.setPadding(0, dp(10), 0, dp(6));
        card.addView(headline);
        TextView body = new TextView(this);
        // Example: usedMin 95 and limit 60 read "for 1h 35m today — past your 60m limit".
        body.setText("You've used " + display + " for " + formatDuration(usedMin) + " today \u2014 past your " + limit + "m limit. Take a breath and reclaim your time.");
        body.setTextColor(-6311736);
        body.setTextSize(2, 13);
        body.setGravity(17);
        body.setLineSpacing((float) dp(3), 1.0f);
        body.setPadding(dp(4), 0, dp(4), dp(20));
        card.addView(body);
        TextView okBtn = new TextView(this);
        okBtn.setText("Take a break");
        okBtn.setTextColor(-16315628);
        okBtn.setTextSize(2, 14);
        okBtn.setTypeface(Typeface.DEFAULT_BOLD);
        okBtn.setGravity(17);
        okBtn.setPadding(0, dp(13), 0, dp(13));
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setCornerRadius((float) dp(14));
        btnBg.setColors(new int[]{-15542529, -11830273});
        btnBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        btnBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        okBtn.setBackground(btnBg);
        okBtn.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        okBtn.setClickable(true);
        okBtn.setOnClickListener(new OverlayClickListener(this, 0));
        card.addView(okBtn);
        TextView laterBtn = new TextView(this);
        laterBtn.setText("Continue anyway");
        laterBtn.setTextColor(-8680280);
        laterBtn.setTextSize(2, 12);
        laterBtn.setTypeface(Typeface.DEFAULT_BOLD);
        laterBtn.setGravity(17);
        laterBtn.setPadding(0, dp(14), 0, dp(4));
        laterBtn.setClickable(true);
        laterBtn.setOnClickListener(new OverlayClickListener(this, 1));
        card.addView(laterBtn);
        root.addView(card);
        root.setOnClickListener(new OverlayClickListener(this, 2));
        // Assigned before adding the window; if addView throws it is cleared so a later call can
        // try again.
        this.blockView = root;
        // Fills the whole screen, unlike the bubble's wrap-content window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 8, -3);
        try {
            WindowManager wm = this.windowManager;
            if (wm != null) {
                wm.addView(root, params);
            }
        } catch (Exception e) {
            this.blockView = null;
        }
    }

    public final void removeBlockView() {
        FrameLayout bv = this.blockView;
        if (bv == null) return;
        try {
            WindowManager wm = this.windowManager;
            if (wm != null) {
                wm.removeView(bv);
            }
        } catch (Exception ignored) {}
        // Cleared even when removeView throws, so a view that was never attached does not block a
        // new block screen.
        this.blockView = null;
    }

    public static String formatDuration(int minutes) {
        // Example: 125 gives "2h 5m"; 59 gives "59m"; 60 gives "1h 0m".
        if (minutes >= 60) {
            int hours = minutes / 60;
            int mins = minutes % 60;
            return hours + "h " + mins + "m";
        }
        return minutes + "m";
    }

    public final void removeCardView() {
        LinearLayout cv = this.cardView;
        if (cv == null) return;
        // Removes only messages posted with the card view as token, leaving other callbacks
        // pending.
        this.mainHandler.removeCallbacksAndMessages(cv);
        try {
            WindowManager wm = this.windowManager;
            if (wm != null) {
                wm.removeView(cv);
            }
        } catch (Exception ignored) {}
        this.cardView = null;
    }

    public static final void updateOverlay(OverlayService service) {
        // Runs first so that after midnight both the stored counts and sessionSeconds are zero
        // before anything is computed.
        service.clearIfNewDay();
        String lowerApp = service.currentApp.toLowerCase(Locale.ROOT);
        String usedKey = lowerApp.concat("_seconds");
        SharedPreferences prefs = service.prefs;
        // Unlike the SHOW path, the live session is included: 1,500 stored plus 330 session
        // seconds gives 1,830 / 60 = 30 minutes, which meets a 30-minute limit.
        int used = (prefs.getInt(usedKey, 0) + service.sessionSeconds) / 60;
        String app = service.currentApp;
        int limit = 30;
        String limitsJson = service.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            .getString("flutter.app_limits", null);
        if (limitsJson != null) {
            try {
                limit = new JSONObject(limitsJson).optInt(app, 30);
            } catch (Exception ignored) {}
        }
        boolean totalExceeded = service.totalUsedMinutes() > 180;
        boolean appExceeded = limit > 0 && used >= limit;
        boolean overLimit = appExceeded || totalExceeded;

        if (service.usageLabel != null) {
            // Over either limit the label shows a warning sign instead of the time.
            service.usageLabel.setText(overLimit ? "\u26a0\ufe0f" : formatDuration(used));
        }

        // Determine urgency level
        int level;
        // Integer thresholds; with a 30-minute limit level 1 starts at 15, level 2 at 24 and level
        // 3 at 30 minutes. With a limit of 0 or less only the 180-minute total can raise the
        // level, straight to 3.
        if (overLimit) level = 3;
        else if (limit > 0 && used >= (limit * 4) / 5) level = 2;  // 80% of limit
        else if (limit > 0 && used >= limit / 2) level = 1;        // 50% of limit
        else level = 0; // Normal

        // Levels 2 and 3 share one ring colour; level 3 is told apart by the pulse below.
        int ringColor = level >= 2 ? -38037 : (level == 1 ? -9923 : -15542529);
        if (service.usageLabel != null) {
            service.usageLabel.setTextColor(-1);
        }
        FrameLayout fl = service.bubble;
        Drawable bg1 = fl != null ? fl.getBackground() : null;
        // The ring is the GradientDrawable set when the bubble was built, so its stroke is
        // recoloured in place; the checks skip the work when the bubble is gone.
        GradientDrawable bgRef = bg1 instanceof GradientDrawable ? (GradientDrawable) bg1 : null;
        if (bgRef != null) {
            bgRef.setStroke(service.dp(2), ringColor);
        }
        View dv = service.bubbleDot;
        Drawable dotBg = dv != null ? dv.getBackground() : null;
        GradientDrawable dotBgRef = dotBg instanceof GradientDrawable ? (GradientDrawable) dotBg : null;
        if (dotBgRef != null) {
            dotBgRef.setColor(ringColor);
        }

        if (overLimit) {
            // The flag lives in the daily file, so clearIfNewDay's clear() resets it for the next
            // day.
            String blockKey = "alerted_".concat(lowerApp);
            // Alert only once per app and day
            if (!prefs.getBoolean(blockKey, false)) {
                // Written before vibrating, so a vibration failure cannot cause the alert to
                // repeat on later updates.
                prefs.edit().putBoolean(blockKey, true).apply();
                try {
                    // The vibrator is looked up by API level, and every path requests a single
                    // four-second vibration; any failure is ignored so the block screen still
                    // appears.
                    if (Build.VERSION.SDK_INT >= 31) {
                        Vibrator vib = ((VibratorManager) service.getSystemService("vibrator_manager")).getDefaultVibrator();
                        vib.vibrate(VibrationEffect.createOneShot(4000L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        Vibrator vib = (Vibrator) service.getSystemService("vibrator");
                        if (Build.VERSION.SDK_INT >= 26) {
                            vib.vibrate(VibrationEffect.createOneShot(4000L, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vib.vibrate(4000L);
                        }
                    }
                } catch (Exception ignored) {}
                // If a block screen is already shown, this call does nothing.
                service.showBlockScreen(limit, used);
            }
        }

        // Pulse the bubble while over the limit
        if (level != service.lastLevel) {
            // Comparing with lastLevel creates the animator once per transition instead of on
            // every update; any change to a level below 3 takes the else branch and restores full
            // bubble opacity.
            if (level >= 3) {
                FrameLayout fl2 = service.bubble;
                if (fl2 != null) {
                    // A running animator is cancelled first so two animators never drive the
                    // bubble's alpha at once.
                    if (service.pulseAnimator != null) {
                        service.pulseAnimator.cancel();
                    }
                    // Starts at the bubble's resting alpha of 0.95; reversing with infinite
                    // repeats gives a 1.8-second fade-out and back cycle.
                    ValueAnimator anim = ValueAnimator.ofFloat(0.95f, 0.6f);
                    anim.setDuration(900L);
                    anim.setRepeatMode(ValueAnimator.REVERSE);
                    anim.setRepeatCount(ValueAnimator.INFINITE);
                    anim.addUpdateListener(new AlphaAnimationListener(fl2, 1));
                    anim.start();
                    service.pulseAnimator = anim;
                }
            } else {
                if (service.pulseAnimator != null) {
                    service.pulseAnimator.cancel();
                }
                service.pulseAnimator = null;
                FrameLayout fl3 = service.bubble;
                if (fl3 != null) {
                    fl3.setAlpha(0.95f);
                }
            }
        }
        // Stored even without a bubble, so the next call only reacts to a real change of level.
        service.lastLevel = level;
    }
}
