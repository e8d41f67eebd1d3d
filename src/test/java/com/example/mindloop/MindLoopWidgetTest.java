/*
 * Checks that updating the home-screen widget adds up the per-app second counters in the
 * "mindloop_daily" preferences into an hours-and-minutes total, shows a focus score under a fixed
 * label, and reflects usage added before a later update.
 */
package com.example.mindloop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MindLoopWidgetTest {
    /**
     * Casts the found view to TextView, so an id that the layout lacks, or that names another kind
     * of view, fails the test.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void updateShowsTheDaysTotalAndFocusScore() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(MindLoopWidget.class, R.layout.widget_mindloop);
        // 3000 + 725 = 3725 s, or 62 min 5 s, which shows as "1h 2m" with the seconds dropped;
        // commit writes at once, so onUpdate reads the new values.
        context.getSharedPreferences("mindloop_daily", 0).edit().putInt("instagram_seconds", 3000).putInt("x_seconds", 725).commit();
        new MindLoopWidget().onUpdate(context, manager, new int[]{id});
        View view = shadowOf(manager).getViewFor(id);
        assertEquals("1h 2m", text(view, R.id.widget_time));
        assertEquals("100", text(view, R.id.widget_score));
        assertEquals("Focus Score", text(view, R.id.widget_label));
        // Adding 10080 s makes 13805 s in all, or 230 min, which shows as "3h 50m" while the score
        // drops to 80; the view is fetched again because each update replaces it.
        context.getSharedPreferences("mindloop_daily", 0).edit().putInt("youtube_seconds", 168 * 60).commit();
        new MindLoopWidget().onUpdate(context, manager, new int[]{id});
        view = shadowOf(manager).getViewFor(id);
        assertEquals("3h 50m", text(view, R.id.widget_time));
        assertEquals("80", text(view, R.id.widget_score));
    }
}
