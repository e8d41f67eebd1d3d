/*
 * Renders the home-screen widget: for each widget id it sums six per-app second counters from the
 * daily preferences file, formats the total as hours and minutes, derives a 0–100 score and pushes
 * both texts into a RemoteViews layout.
 */
package com.example.mindloop;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;


import kotlin.ranges.RangesKt;

public final class MindLoopWidget extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        for (int appWidgetId : ids) {
            // Read today's usage from SharedPreferences (same file as OverlayService)
            SharedPreferences prefs = context.getSharedPreferences("mindloop_daily", Context.MODE_PRIVATE);
            String[] apps = new String[]{"instagram","youtube","tiktok","facebook","x","snapchat"};
            int totalSeconds = 0;
            for (String app : apps) {
                totalSeconds += prefs.getInt(app + "_seconds", 0);
            }
            int totalMin = totalSeconds / 60;
            // The hour part appears only from 60 minutes on: 3,725 seconds gives 62 minutes and
            // "1h 2m", while 59 minutes gives "59m".
            String timeText = (totalMin / 60 > 0) ? (totalMin / 60 + "h " + (totalMin % 60) + "m") : (totalMin % 60 + "m");
            // Compute a rough focus score: 100 up to 3h, then it degrades
            int score = totalMin > 180 ? 100 - (int)((totalMin - 180) * 0.4) : 100;
            // Example: 225 minutes scores 100 − (int)(45 × 0.4) = 82; at 430 minutes the score is
            // 0, and coerceIn keeps larger totals from going negative.
            score = RangesKt.coerceIn(score, 0, 100);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_mindloop);
            views.setTextViewText(R.id.widget_time, timeText);
            views.setTextViewText(R.id.widget_score, String.valueOf(score));
            views.setTextViewText(R.id.widget_label, "Focus Score");
            manager.updateAppWidget(appWidgetId, views);
        }
    }
}
