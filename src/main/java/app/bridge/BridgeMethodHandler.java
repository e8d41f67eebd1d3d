/*
 * Answers method-channel calls from the Flutter side with phone usage data, a reel counter and
 * accessibility status, using the activity for permission checks, system services and settings
 * screens. The kind fixed at construction picks one of three call groups. Kind 1 hands every call
 * to the activity's permission handler. Kind 0 serves usage statistics, and any other value serves
 * the reel counter and accessibility calls. Every call ends in exactly one result: a success
 * value, or notImplemented for an unknown name.
 */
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

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class BridgeMethodHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final MainActivity activity;

    public BridgeMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Kind is checked before the method name, so the same name can mean different things on
        // handlers with different kinds.
        if (this.kind == 1) {
            MainActivity.handlePermissionCall(activity, call, result);
            return;
        }
        // Names not matched in this switch fall through to result.notImplemented() after it.
        if (this.kind != 0) {
            // Reel counter and accessibility service calls
            switch (call.method) {
                // reelCount is a static field on the accessibility service class. This reads
                // whatever that service has counted in the same process, and the reset below
                // writes the same field.
                case "getReelCount": {
                    result.success(MindLoopAccessibilityService.reelCount);
                    return;
                }
                case "resetReelCount":
                    MindLoopAccessibilityService.reelCount = 0;
                    result.success(null);
                    return;
                // Opens the system settings screen and reports success at once. It does not wait
                // for the user, or tell whether the service was turned on.
                case "requestAccessibility":
                    activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    result.success(null);
                    return;
                // The secure setting lists the enabled services as text. A null value gives false.
                // The match is a substring search on the lowercased text, so any enabled entry
                // containing the searched word counts.
                case "isAccessibilityEnabled": {
                    String enabledServices = Settings.Secure.getString(activity.getContentResolver(),
                            "enabled_accessibility_services");
                    boolean enabled = false;
                    if (enabledServices != null) {
                        String lower = enabledServices.toLowerCase(Locale.ROOT);
                        enabled = StringsKt.contains(lower, "mindloop", false);
                    }
                    result.success(Boolean.valueOf(enabled));
                    return;
                }
                default:
                    break;
            }
            result.notImplemented();
            return;
        }
        String method = call.method;
        // Dispatches on the name's hash code and then confirms with equals, because different
        // strings can share a hash. A hash match with a different name breaks out to
        // notImplemented.
        switch (method.hashCode()) {
            case -1695242154: {
                if (!method.equals("hasUsagePermission")) break;
                Boolean granted = activity.hasUsageStatsPermission();
                result.success(granted);
                return;
            }
            // Returns a list of hours, start millis and end millis as doubles for the longest idle
            // gap overnight. It returns three zeros without usage permission or when that gap
            // falls outside 3 to 14 hours.
            case -703394194: {
                if (!method.equals("getSleepHours")) break;
                Double zero = 0.0;
                List list;
                if (!activity.hasUsageStatsPermission()) {
                    list = CollectionsKt.listOf(new Double[]{zero, zero, zero});
                } else {
                    Object systemService = activity.getSystemService("usagestats");
                    systemService.getClass();
                    UsageStatsManager manager = (UsageStatsManager) systemService;
                    Calendar instance = Calendar.getInstance();
                    // The window starts at 18:00 on the previous calendar day, whatever the time
                    // of the call.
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
                    // The window ends at 12:00 today, but never later than now. A call at 09:15
                    // ends the window at 09:15.
                    if (currentTimeMillis < timeInMillis1) {
                        timeInMillis1 = currentTimeMillis;
                    }
                    UsageEvents events = manager.queryEvents(timeInMillis, timeInMillis1);
                    UsageEvents.Event event = new UsageEvents.Event();
                    ArrayList list1 = new ArrayList<>();
                    // The window bounds go into the list too, so the stretch before the first
                    // event and after the last one also count as gaps. The list always holds at
                    // least two entries.
                    list1.add(Long.valueOf(timeInMillis));
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event);
                        // Only events of types 1 and 15 mark the phone as in use. All other event
                        // types are ignored.
                        if (event.getEventType() != 1 && event.getEventType() != 15) {
                            continue;
                        }
                        list1.add(Long.valueOf(event.getTimeStamp()));
                    }
                    list1.add(Long.valueOf(timeInMillis1));
                    if (list1.size() > 1) {
                        Collections.sort(list1);
                    }
                    int size = list1.size();
                    long startTime = 0L;
                    long endTime = 0L;
                    long maxDuration = 0L;
                    // This scans consecutive sorted timestamps for the largest gap, and strict
                    // greater-than keeps the earliest of equal gaps. For example, with events at
                    // 23:00 and 07:30, the gaps are 5 h, 8.5 h and 4.5 h (to 12:00), so 23:00 to
                    // 07:30 wins.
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
                    // 3.6E6 is milliseconds per hour, and both range ends are inclusive. With no
                    // matching events after noon, the only gap is the full 18-hour window, which
                    // is rejected, giving zeros.
                    double hours = maxDuration / 3.6E6;
                    list = 3.0 <= hours && hours <= 14.0
                            ? CollectionsKt.listOf(new Double[]{Double.valueOf(hours), Double.valueOf(startTime), Double.valueOf(endTime)})
                            : CollectionsKt.listOf(new Double[]{zero, zero, zero});
                }
                result.success(list);
                return;
            }
            case -134823999:
                if (!method.equals("requestUsagePermission")) break;
                activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                result.success(null);
                return;
            case 242576900: {
                if (!method.equals("getAppIcon")) break;
                // A missing argument is treated like an empty name and returns null without
                // touching the package manager.
                String pkg = (String) call.argument("package");
                if (pkg == null) {
                    pkg = "";
                }
                String encoded;
                if (pkg.length() != 0) {
                    try {
                        // Any failure, such as a package that is not installed, is caught and
                        // returns null instead of a channel error.
                        Drawable applicationIcon = activity.getPackageManager().getApplicationIcon(pkg);
                        applicationIcon.getClass();
                        Bitmap bitmap = MainActivity.drawableToBitmap(applicationIcon);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The result is the icon as a PNG image in a Base64 string, built from the
                        // bitmap that MainActivity.drawableToBitmap makes.
                        encoded = Base64.encodeToString(stream.toByteArray(), 2);
                    } catch (Exception e) {
                        encoded = null;
                    }
                } else {
                    encoded = null;
                }
                result.success(encoded);
                return;
            }
            case 813168676: {
                if (!method.equals("getAllAppsUsage")) break;
                // Returns up to ten non-social apps used today, from local midnight to now,
                // ordered by minutes. It returns an empty map without usage permission.
                Map usageMap = MapsKt.emptyMap();
                if (activity.hasUsageStatsPermission()) {
                    Calendar instance = Calendar.getInstance();
                    long timeInMillis = instance.getTimeInMillis();
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    HashMap map = activity.queryUsageTimes(instance.getTimeInMillis(), timeInMillis);
                    Set socialApps = SetsKt.setOf(new String[]{"com.instagram.android", "com.google.android.youtube", "com.zhiliaoapp.musically", "com.facebook.katana", "com.twitter.android", "com.snapchat.android", "com.whatsapp", "org.telegram.messenger"});
                    LinkedHashMap labeled = new LinkedHashMap<>();
                    Set launchers = SetsKt.setOf(new String[]{"com.android.launcher", "com.android.dialer", "com.android.settings", "com.android.systemui", "com.android.vending", "com.android.chrome", "com.sec.android.app.launcher", "com.miui.home", "com.oppo.launcher", "com.coloros.launcher", "android"});
                    PackageManager packageManager = activity.getPackageManager();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        long longValue = ((Number) entry.getValue()).longValue();
                        // Apps need more than 60000 ms of use, so exactly one minute is dropped.
                        // Packages in the social set are left to getTodayUsage.
                        if (!socialApps.contains(key) && longValue > 60000) {
                            // Skip launchers, dialers and system packages
                            boolean excluded = false;
                            // Matching is by substring, not equality. Because the set includes
                            // "android", any package whose name contains that text, such as
                            // com.example.android.notes, is skipped too.
                            for (Object launcher : launchers) {
                                if (StringsKt.contains(key, (String) launcher, false)) {
                                    excluded = true;
                                    break;
                                }
                            }
                            if (excluded || StringsKt.contains(key, "launcher", false) || StringsKt.contains(key, "dialer", false)) continue;
                            // Minutes are rounded down. For example, 119999 ms counts as 1 minute.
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
                                    list = StringsKt.split(key, parts, false, 0);
                                } else {
                                    int delimIndex = StringsKt.indexOf(key, delimiter, 0, false);
                                    if (delimIndex != -1) {
                                        ArrayList list1 = new ArrayList<>(10);
                                        int start = 0;
                                        do {
                                            list1.add(key.subSequence(start, delimIndex).toString());
                                            start = delimiter.length() + delimIndex;
                                            delimIndex = StringsKt.indexOf(key, delimiter, start, false);
                                        } while (delimIndex != -1);
                                        list1.add(key.subSequence(start, key.length()).toString());
                                        list = list1;
                                    } else {
                                        list = CollectionsKt.listOf(key.toString());
                                    }
                                }
                                // The label is the last dot-separated segment with its first
                                // letter uppercased. For example, com.example.notes gives "Notes",
                                // and a name with no dot is capitalized whole.
                                label = (String) (list.isEmpty() ? null : list.get(list.size() - 1));
                                if (label != null) {
                                    if (label.length() > 0) {
                                        String first = String.valueOf(label.charAt(0));
                                        String upper = first.toUpperCase(Locale.ROOT);
                                        label = upper + label.substring(1);
                                    }
                                } else {
                                    label = key;
                                }
                            }
                            // The key joins the label and the package with "|||". Two apps with
                            // the same label stay separate, and the receiver can split the package
                            // back out.
                            labeled.put(label + "|||" + key, minutes);
                        }
                    }
                    // Entries are sorted by minutes, highest first, and the first ten are kept.
                    // The sort is stable, so ties keep insertion order, which follows the
                    // HashMap's iteration order.
                    Iterable top = CollectionsKt.take(CollectionsKt.sortedWith(labeled.entrySet(), Collections.reverseOrder(Map.Entry.comparingByValue())), 10);
                    // The map is sized for the kept entries, but never below the default capacity
                    // of 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(top, 10));
                    if (capacity < 16) capacity = 16;
                    // A LinkedHashMap keeps the descending order when the map is sent over the
                    // channel.
                    usageMap = new LinkedHashMap<>(capacity);
                    for (Object o : (Iterable) top) {
                        Map.Entry e = (Map.Entry) o;
                        usageMap.put(e.getKey(), e.getValue());
                    }
                }
                result.success(usageMap);
                return;
            }
            case 1539573462: {
                if (!method.equals("getTodayUsage")) break;
                // Returns today's minutes for a fixed set of eight social apps, keyed by display
                // name. It returns an empty map without permission.
                Map usageMap = MapsKt.emptyMap();
                if (activity.hasUsageStatsPermission()) {
                    Calendar instance = Calendar.getInstance();
                    long timeInMillis = instance.getTimeInMillis();
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    HashMap map = activity.queryUsageTimes(instance.getTimeInMillis(), timeInMillis);
                    // Only packages in this table are reported, and they are renamed to the given
                    // display names. All other packages are ignored.
                    Map names = MapsKt.mapOf(new Pair("com.instagram.android", "Instagram"), new Pair("com.google.android.youtube", "YouTube"), new Pair("com.zhiliaoapp.musically", "TikTok"), new Pair("com.facebook.katana", "Facebook"), new Pair("com.twitter.android", "X"), new Pair("com.snapchat.android", "Snapchat"), new Pair("com.whatsapp", "WhatsApp"), new Pair("org.telegram.messenger", "Telegram"));
                    usageMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        long longValue = ((Number) entry.getValue()).longValue();
                        String appName = (String) names.get(key);
                        if (appName != null) {
                            long minutes = longValue / 60000;
                            // Apps used for less than a whole minute are left out, not reported as
                            // zero.
                            if (minutes > 0) usageMap.put(appName, minutes);
                        }
                    }
                }
                result.success(usageMap);
                return;
            }
            case 2142993514: {
                if (!method.equals("getWeeklyUsage")) break;
                ArrayList list;
                // Without permission this still returns seven entries, so the receiver always gets
                // a full week.
                if (!activity.hasUsageStatsPermission()) {
                    list = new ArrayList<>(7);
                    for (int i = 0; i < 7; i++) list.add(0L);
                } else {
                    Object systemService = activity.getSystemService("usagestats");
                    systemService.getClass();
                    UsageStatsManager manager = (UsageStatsManager) systemService;
                    Calendar instance = Calendar.getInstance();
                    long timeInMillis = instance.getTimeInMillis();
                    instance.add(Calendar.DAY_OF_YEAR, -7);
                    // Asks for interval-0 stats records from seven days back to now. The method
                    // can return null, which is checked below.
                    Iterable stats = manager.queryUsageStats(0, instance.getTimeInMillis(), timeInMillis);
                    Set socialApps = SetsKt.setOf(new String[]{"com.instagram.android", "com.google.android.youtube", "com.zhiliaoapp.musically", "com.facebook.katana", "com.twitter.android", "com.snapchat.android", "com.whatsapp", "org.telegram.messenger"});
                    LinkedHashMap dailyTotals = new LinkedHashMap<>();
                    if (stats != null) {
                        for (Object o : stats) {
                            UsageStats usage = (UsageStats) o;
                            if (socialApps.contains(usage.getPackageName()) && usage.getTotalTimeInForeground() > 0) {
                                Calendar dayCal = Calendar.getInstance();
                                // Each record is bucketed by the day of year of its first
                                // timestamp. Its foreground time is rounded down to minutes before
                                // it is added, so two 40-second records add 0.
                                dayCal.setTimeInMillis(usage.getFirstTimeStamp());
                                int day = dayCal.get(Calendar.DAY_OF_YEAR);
                                Integer dayKey = day;
                                Long total = (Long) dailyTotals.get(day);
                                long previous = total != null ? total.longValue() : 0L;
                                dailyTotals.put(dayKey, previous + usage.getTotalTimeInForeground() / 60000);
                            }
                        }
                    }
                    list = new ArrayList<>();
                    Calendar now = Calendar.getInstance();
                    // The list is built oldest first: index 0 is six days ago and index 6 is
                    // today. Lookups use the day of year, so days with no records give 0.
                    for (int daysAgo = 6; -1 < daysAgo; daysAgo--) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(now.getTimeInMillis());
                        cal.add(Calendar.DAY_OF_YEAR, -daysAgo);
                        Long value = (Long) dailyTotals.get(cal.get(Calendar.DAY_OF_YEAR));
                        list.add(value != null ? value.longValue() : 0L);
                    }
                }
                result.success(list);
                return;
            }
        }
        // Reached when a hash matches but equals fails, or when no case matches the name.
        result.notImplemented();
    }
}
