package app.bridge;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.Base64;

import com.example.mindloop.MainActivity;
import com.example.mindloop.MindLoopAccessibilityService;

import d7.k_2;

import e7.n_2;
import e7.o_2;
import e7.p_2;

import h8.l_2;
import h8.s_2;
import h8.u;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import w8.j_2;

/**
 * Handles bridge calls in one of three modes set by kind. Kind 1 hands every call to MainActivity,
 * kind 0 serves the usage-statistics names, and any other value serves the reel counter and
 * accessibility names.
 */
public final class BridgeMethodHandler implements o_2 {
    public final int kind;
    public final MainActivity activity;

    public BridgeMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(n_2 call, p_2 result) {
        if (this.kind == 1) {
            MainActivity.handleMethodCall(activity, call, (k_2) result);
            return;
        }
        // Names not matched in this switch fall through to result.a() after it.
        if (this.kind != 0) {
            // Reel counter and accessibility service calls
            int defaultCode = MainActivity.DEFAULT_CODE;
            call.getClass();
            switch (call.a) {
                case "getReelCount": {
                    Integer reelCount = MindLoopAccessibilityService.DEFAULT_CODE;
                    ((k_2) result).c(reelCount);
                    return;
                }
                case "resetReelCount":
                    // Writes the same static field that getReelCount reads, so the next
                    // getReelCount returns 0.
                    MindLoopAccessibilityService.DEFAULT_CODE = 0;
                    ((k_2) result).c(null);
                    return;
                case "requestAccessibility":
                    activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    ((k_2) result).c(null);
                    return;
                case "isAccessibilityEnabled": {
                    String enabledServices = Settings.Secure.getString(activity.getContentResolver(),
                            "enabled_accessibility_services");
                    boolean enabled = false;
                    if (enabledServices != null) {
                        String lower = enabledServices.toLowerCase(Locale.ROOT);
                        lower.getClass();
                        enabled = j_2.X(lower, "mindloop");
                    }
                    ((k_2) result).c(Boolean.valueOf(enabled));
                    return;
                }
                default:
                    break;
            }
            ((k_2) result).a();
            return;
        }
        int defaultCode = MainActivity.DEFAULT_CODE;
        call.getClass();
        String method = call.a;
        // Each case compares the full name after the hash match, because different strings can
        // share a hashCode. A mismatch breaks out to the fallback after the switch.
        switch (method.hashCode()) {
            case -1695242154: {
                if (!method.equals("hasUsagePermission")) break;
                Boolean granted = activity.hasUsageStatsPermission();
                ((k_2) result).c(granted);
                return;
            }
            case -703394194: {
                if (!method.equals("getSleepHours")) break;
                // The result is always three doubles: hours, start millis and end millis. All
                // three are zero without usage access or when no plausible sleep is found.
                Double zero = 0.0;
                List list;
                if (!activity.hasUsageStatsPermission()) {
                    list = h8.k_2.X(new Double[]{zero, zero, zero});
                } else {
                    Object systemService = activity.getSystemService("usagestats");
                    systemService.getClass();
                    UsageStatsManager manager = (UsageStatsManager) systemService;
                    // The window runs from 18:00 yesterday to 12:00 today, local time.
                    Calendar instance = Calendar.getInstance();
                    instance.add(Calendar.DAY_OF_YEAR, -1);
                    instance.set(Calendar.HOUR_OF_DAY, 18);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    long timeInMillis = instance.getTimeInMillis();
                    Calendar instance1 = Calendar.getInstance();
                    instance1.set(Calendar.HOUR_OF_DAY, 12);
                    instance1.set(Calendar.MINUTE, 0);
                    instance1.set(Calendar.SECOND, 0);
                    instance1.set(Calendar.MILLISECOND, 0);
                    long timeInMillis1 = instance1.getTimeInMillis();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Before noon the window ends now, so time that has not happened yet is not
                    // counted as an idle gap.
                    if (currentTimeMillis < timeInMillis1) {
                        timeInMillis1 = currentTimeMillis;
                    }
                    UsageEvents events = manager.queryEvents(timeInMillis, timeInMillis1);
                    UsageEvents.Event event = new UsageEvents.Event();
                    ArrayList list1 = new ArrayList<>();
                    // The window start and end are added as boundary points, so idle time before
                    // the first event and after the last one also counts as a gap.
                    list1.add(Long.valueOf(timeInMillis));
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event);
                        // Only event types 1 (activity moved to foreground) and 15 (screen turned
                        // interactive) mark the phone as in use. Every other event is ignored.
                        if (event.getEventType() != 1 && event.getEventType() != 15) {
                            continue;
                        }
                        list1.add(Long.valueOf(event.getTimeStamp()));
                    }
                    list1.add(Long.valueOf(timeInMillis1));
                    if (list1.size() > 1) {
                        // Sorting keeps the timestamps ascending, so every gap below is
                        // non-negative.
                        Collections.sort(list1);
                    }
                    int size = list1.size();
                    long startTime = 0L;
                    long endTime = 0L;
                    long maxDuration = 0L;
                    // Picks the longest gap between consecutive points. Strict > keeps the
                    // earliest one when two gaps are equal.
                    for (int i = 1; i < size; i++) {
                        long longValue = ((Number) list1.get(i)).longValue();
                        int prev = i - 1;
                        Object prevObj = list1.get(prev);
                        prevObj.getClass();
                        long gap = longValue - ((Number) prevObj).longValue();
                        if (gap > maxDuration) {
                            Object startObj = list1.get(prev);
                            startObj.getClass();
                            startTime = ((Number) startObj).longValue();
                            Object endObj = list1.get(i);
                            endObj.getClass();
                            endTime = ((Number) endObj).longValue();
                            maxDuration = gap;
                        }
                    }
                    // Milliseconds to hours: a 27,000,000 ms gap gives 7.5. Only 3 to 14 hours is
                    // accepted as sleep, otherwise all zeros are returned.
                    double hours = maxDuration / 3.6E6;
                    list = 3.0 <= hours && hours <= 14.0
                            ? h8.k_2.X(new Double[]{Double.valueOf(hours), Double.valueOf(startTime), Double.valueOf(endTime)})
                            : h8.k_2.X(new Double[]{zero, zero, zero});
                }
                ((k_2) result).c(list);
                return;
            }
            case -134823999:
                if (!method.equals("requestUsagePermission")) break;
                activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                ((k_2) result).c(null);
                return;
            case 242576900: {
                if (!method.equals("getAppIcon")) break;
                // A missing or empty package yields null, as does any failure to load or encode
                // the icon, such as an uninstalled package.
                String pkg = (String) call.a("package");
                if (pkg == null) {
                    pkg = "";
                }
                activity.getClass();
                String encoded;
                if (pkg.length() != 0) {
                    try {
                        Drawable applicationIcon = activity.getPackageManager().getApplicationIcon(pkg);
                        applicationIcon.getClass();
                        Bitmap bitmap = MainActivity.drawableToBitmap(applicationIcon);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // Flag 2 is Base64.NO_WRAP, so the result is a single line without line
                        // breaks.
                        encoded = Base64.encodeToString(stream.toByteArray(), 2);
                    } catch (Exception e) {
                        encoded = null;
                    }
                } else {
                    encoded = null;
                }
                ((k_2) result).c(encoded);
                return;
            }
            case 813168676: {
                if (!method.equals("getAllAppsUsage")) break;
                // Without usage access this initial map is returned as is.
                Map usageMap = s_2.j;
                if (activity.hasUsageStatsPermission()) {
                    Calendar instance = Calendar.getInstance();
                    // Covers local midnight until now.
                    long timeInMillis = instance.getTimeInMillis();
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    HashMap map = activity.queryUsageTimes(instance.getTimeInMillis(), timeInMillis);
                    Set socialApps = a.a_2.l0(new String[]{"com.instagram.android", "com.google.android.youtube", "com.zhiliaoapp.musically", "com.facebook.katana", "com.twitter.android", "com.snapchat.android", "com.whatsapp", "org.telegram.messenger"});
                    LinkedHashMap labeled = new LinkedHashMap<>();
                    Set launchers = a.a_2.l0(new String[]{"com.android.launcher", "com.android.dialer", "com.android.settings", "com.android.systemui", "com.android.vending", "com.android.chrome", "com.sec.android.app.launcher", "com.miui.home", "com.oppo.launcher", "com.coloros.launcher", "android"});
                    PackageManager packageManager = activity.getPackageManager();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        long longValue = ((Number) entry.getValue()).longValue();
                        // Skips the eight social apps, which getTodayUsage reports, and anything
                        // used 60 seconds or less. Minutes below is therefore always at least 1;
                        // 119,999 ms floors to 1.
                        if (!socialApps.contains(key) && longValue > 60000) {
                            // Skip launchers, dialers and system packages
                            boolean excluded = false;
                            for (Object launcher : launchers) {
                                if (j_2.X(key, (String) launcher)) {
                                    excluded = true;
                                    break;
                                }
                            }
                            // Packages matched against the launcher list or the words launcher or
                            // dialer are left out.
                            if (excluded || j_2.X(key, "launcher") || j_2.X(key, "dialer")) continue;
                            long minutes = longValue / 60000;
                            String label;
                            try {
                                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(key, 0)).toString();
                            } catch (Exception e) {
                                // Fall back to the capitalized last segment of the package name
                                String[] parts = {"."};
                                String delimiter = parts[0];
                                List list;
                                if (delimiter.length() == 0) {
                                    List delimiterList = Arrays.asList(parts);
                                    delimiterList.getClass();
                                    v8.h_2 matchSeq = new v8.h_2(key, new b9.n_2(1, delimiterList), 1);
                                    v8.f_2 matchIter = new v8.f_2(matchSeq);
                                    ArrayList list2 = new ArrayList<>(l_2.Y(matchIter, 10));
                                    list = (List) list2;
                                    Iterator iterator = matchIter.iterator();
                                    while (true) {
                                        w8.b_2 matchIterator = (w8.b_2) iterator;
                                        if (!matchIterator.hasNext()) break;
                                        t8.b_2 range = (t8.b_2) matchIterator.next();
                                        range.getClass();
                                        list2.add(key.subSequence(range.j, range.k + 1).toString());
                                    }
                                } else {
                                    int delimIndex = j_2.Y(key, delimiter, 0, false);
                                    if (delimIndex != -1) {
                                        ArrayList list1 = new ArrayList<>(10);
                                        int start = 0;
                                        do {
                                            list1.add(key.subSequence(start, delimIndex).toString());
                                            start = delimiter.length() + delimIndex;
                                            delimIndex = j_2.Y(key, delimiter, start, false);
                                        } while (delimIndex != -1);
                                        list1.add(key.subSequence(start, key.length()).toString());
                                        list = list1;
                                    } else {
                                        list = j9.a_2.B(key.toString());
                                    }
                                }
                                // The last dot-separated segment becomes the label, so
                                // com.example.notes gives Notes. If there is no segment, the
                                // package name is used.
                                label = (String) (list.isEmpty() ? null : list.get(list.size() - 1));
                                if (label != null) {
                                    if (label.length() > 0) {
                                        String first = String.valueOf(label.charAt(0));
                                        first.getClass();
                                        String upper = first.toUpperCase(Locale.ROOT);
                                        upper.getClass();
                                        label = upper + label.substring(1);
                                    }
                                } else {
                                    label = key;
                                }
                            }
                            // The package name is appended after ||| so apps sharing a label keep
                            // separate entries. The receiver must split on ||| to recover both.
                            labeled.put(label + "|||" + key, minutes);
                        }
                    }
                    Iterable top = h8.j_2.f0(10, h8.j_2.e0(labeled.entrySet(), new h6.j_2(1)));
                    int capacity = u.V(l_2.Y(top, 10));
                    if (capacity < 16) capacity = 16;
                    usageMap = new LinkedHashMap<>(capacity);
                    for (Object o : (Iterable) top) {
                        Map.Entry e = (Map.Entry) o;
                        usageMap.put(e.getKey(), e.getValue());
                    }
                }
                ((k_2) result).c(usageMap);
                return;
            }
            case 1539573462: {
                if (!method.equals("getTodayUsage")) break;
                // Without usage access this initial map is returned unchanged.
                Map usageMap = s_2.j;
                if (activity.hasUsageStatsPermission()) {
                    Calendar instance = Calendar.getInstance();
                    long timeInMillis = instance.getTimeInMillis();
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    HashMap map = activity.queryUsageTimes(instance.getTimeInMillis(), timeInMillis);
                    // Only these eight packages are reported, keyed by display name rather than by
                    // package.
                    Map names = u.W(new g8.d_2("com.instagram.android", "Instagram"), new g8.d_2("com.google.android.youtube", "YouTube"), new g8.d_2("com.zhiliaoapp.musically", "TikTok"), new g8.d_2("com.facebook.katana", "Facebook"), new g8.d_2("com.twitter.android", "X"), new g8.d_2("com.snapchat.android", "Snapchat"), new g8.d_2("com.whatsapp", "WhatsApp"), new g8.d_2("org.telegram.messenger", "Telegram"));
                    usageMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        long longValue = ((Number) entry.getValue()).longValue();
                        String appName = (String) names.get(key);
                        if (appName != null) {
                            long minutes = longValue / 60000;
                            // Totals under one minute are dropped: 59,999 ms floors to 0 and is
                            // omitted.
                            if (minutes > 0) usageMap.put(appName, minutes);
                        }
                    }
                }
                ((k_2) result).c(usageMap);
                return;
            }
            case 2142993514: {
                if (!method.equals("getWeeklyUsage")) break;
                ArrayList list;
                if (!activity.hasUsageStatsPermission()) {
                    // Without usage access the result still has seven entries, all zero.
                    list = new ArrayList<>(7);
                    for (int i = 0; i < 7; i++) list.add(0L);
                } else {
                    Object systemService = activity.getSystemService("usagestats");
                    systemService.getClass();
                    UsageStatsManager manager = (UsageStatsManager) systemService;
                    Calendar instance = Calendar.getInstance();
                    long timeInMillis = instance.getTimeInMillis();
                    instance.add(Calendar.DAY_OF_YEAR, -7);
                    // Interval 0 is UsageStatsManager.INTERVAL_DAILY, giving per-day buckets over
                    // the last seven days.
                    Iterable stats = manager.queryUsageStats(0, instance.getTimeInMillis(), timeInMillis);
                    Set socialApps = a.a_2.l0(new String[]{"com.instagram.android", "com.google.android.youtube", "com.zhiliaoapp.musically", "com.facebook.katana", "com.twitter.android", "com.snapchat.android", "com.whatsapp", "org.telegram.messenger"});
                    LinkedHashMap dailyTotals = new LinkedHashMap<>();
                    if (stats != null) {
                        for (Object o : stats) {
                            UsageStats usage = (UsageStats) o;
                            if (socialApps.contains(usage.getPackageName()) && usage.getTotalTimeInForeground() > 0) {
                                Calendar dayCal = Calendar.getInstance();
                                dayCal.setTimeInMillis(usage.getFirstTimeStamp());
                                // Buckets are grouped by the day of year of their first timestamp.
                                // Within a seven-day span across New Year the day numbers cannot
                                // collide.
                                int day = dayCal.get(Calendar.DAY_OF_YEAR);
                                Integer dayKey = day;
                                Long total = (Long) dailyTotals.get(day);
                                long previous = total != null ? total.longValue() : 0L;
                                // Minutes are floored per bucket before summing, so two 40-second
                                // buckets add 0.
                                dailyTotals.put(dayKey, previous + usage.getTotalTimeInForeground() / 60000);
                            }
                        }
                    }
                    list = new ArrayList<>();
                    Calendar now = Calendar.getInstance();
                    // Output runs oldest first: index 0 is six days ago and index 6 is today. Days
                    // without data are 0.
                    for (int daysAgo = 6; -1 < daysAgo; daysAgo--) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(now.getTimeInMillis());
                        cal.add(Calendar.DAY_OF_YEAR, -daysAgo);
                        Long value = (Long) dailyTotals.get(cal.get(Calendar.DAY_OF_YEAR));
                        list.add(value != null ? value.longValue() : 0L);
                    }
                }
                ((k_2) result).c(list);
                return;
            }
        }
        ((k_2) result).a();
    }
}
