/*
 * Turns raw touches on a floating window into drag, long-press and double-tap gestures, either for
 * the accessibility service's pill (mode 0) or for the overlay service's bubble (any other mode).
 * DOWN records the window position, the finger position and the time in shared Ref holders. MOVE
 * compares the finger against that snapshot and drags the window once it passes a 5 dp threshold,
 * and UP decides between a long press and a short tap. A long press builds a menu window whose
 * rows run ServiceActionRunnable or OverlayActionRunnable through ActionClickListener, and it
 * schedules the menu's removal five seconds later. In mode 0, short taps feed the double-tap timer
 * that toggles the compact pill size.
 */
package app.bridge;

import android.app.Service;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mindloop.MindLoopAccessibilityService;
import com.example.mindloop.OverlayService;


import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * Each instance serves one window. The Ref holders are mutable boxes supplied by the caller, so
 * values written on DOWN are still there on the later MOVE and UP calls of the same gesture.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the MindLoopAccessibilityService branch; every other value casts service to
     * OverlayService, so a mismatched service throws ClassCastException on the first touch.
     */
    public final int mode;
    /**
     * Window x and y captured on DOWN. MOVE applies the whole finger offset to these fixed values
     * rather than to the current position, so truncation to int never builds up over many moves.
     */
    public final Ref.IntRef startWindowX;
    public final Service service;
    public final Ref.IntRef startWindowY;
    /**
     * Finger position on the screen at DOWN, taken from getRawX and getRawY so that the offset is
     * not thrown off by the window moving under the finger.
     */
    public final Ref.FloatRef startRawX;
    public final Ref.FloatRef startRawY;
    /**
     * Wall-clock time of DOWN in ms; UP subtracts it to get the press length that is compared
     * against 600 ms.
     */
    public final Ref.LongRef downTime;
    /**
     * Cleared on DOWN and set by any MOVE past the threshold, but never cleared by MOVE, so a
     * gesture that wandered and came back still counts as a drag and is neither a tap nor a long
     * press.
     */
    public final Ref.BooleanRef dragged;
    /**
     * The floating view that MOVE repositions through updateViewLayout with the changed params.
     */
    public final FrameLayout container;

    public OverlayTouchListener(Ref.IntRef startWindowX, Service service, Ref.IntRef startWindowY, Ref.FloatRef startRawX, Ref.FloatRef startRawY, Ref.LongRef downTime, Ref.BooleanRef dragged, FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.startWindowX = startWindowX;
        this.service = service;
        this.startWindowY = startWindowY;
        this.startRawX = startRawX;
        this.startRawY = startRawY;
        this.downTime = downTime;
        this.dragged = dragged;
        this.container = frameLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Stays true for DOWN, UP and MOVE; any other action, such as CANCEL, returns false and is
        // left to the view's own handling.
        boolean handled = true;
        switch (mode) {
            case 0:
                MindLoopAccessibilityService mindLoopAccessibilityService = (MindLoopAccessibilityService) service;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // pillParams is read here and in MOVE without a null check, so the
                        // listener has to be attached only after pillParams exists.
                        startWindowX.element = mindLoopAccessibilityService.pillParams.x;
                        startWindowY.element = mindLoopAccessibilityService.pillParams.y;
                        startRawX.element = event.getRawX();
                        startRawY.element = event.getRawY();
                        downTime.element = System.currentTimeMillis();
                        // Every new gesture starts as a possible tap or long press.
                        dragged.element = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: DOWN at 10000 ms and UP at 10700 ms give 700, which is over
                        // 600, so the gesture is a long press; 500 would be a short tap.
                        long pressDuration = System.currentTimeMillis() - downTime.element;
                        // A dragged gesture ends here: no panel opens, no tap is counted, and
                        // lastTapTime keeps its old value.
                        if (!dragged.element) {
                            // A long press opens the quick-action panel
                            if (pressDuration > 600) {
                                // Only one panel exists at a time; while breakPanel is set,
                                // another long press builds nothing and falls through to the outer
                                // break.
                                if (mindLoopAccessibilityService.breakPanel == null) {
                                    // Root of the panel, vertical; the addView calls below fill it
                                    // in order: header row, divider, then one row for each menu
                                    // entry.
                                    LinearLayout linearLayout = new LinearLayout(mindLoopAccessibilityService);
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    // Every size goes through dpToPx, so the panel keeps the same
                                    // physical size on screens of any density.
                                    linearLayout.setPadding(mindLoopAccessibilityService.dpToPx(10), mindLoopAccessibilityService.dpToPx(12), mindLoopAccessibilityService.dpToPx(10), mindLoopAccessibilityService.dpToPx(12));
                                    linearLayout.setElevation(mindLoopAccessibilityService.dpToPx(12));
                                    // Background: a diagonal gradient with rounded corners and a
                                    // thin stroke.
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                                    gradientDrawable.setColors(new int[]{-233035968, -234024158, -234419436});
                                    gradientDrawable.setCornerRadius(mindLoopAccessibilityService.dpToPx(18));
                                    gradientDrawable.setStroke(mindLoopAccessibilityService.dpToPx(1), 1712510719);
                                    linearLayout.setBackground(gradientDrawable);
                                    // Header row: a small round dot followed by the app name,
                                    // centred vertically in the row.
                                    LinearLayout linearLayout2 = new LinearLayout(mindLoopAccessibilityService);
                                    linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout2.setGravity(16);
                                    linearLayout2.setPadding(mindLoopAccessibilityService.dpToPx(8), mindLoopAccessibilityService.dpToPx(2), mindLoopAccessibilityService.dpToPx(8), mindLoopAccessibilityService.dpToPx(10));
                                    View view2 = new View(mindLoopAccessibilityService);
                                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(mindLoopAccessibilityService.dpToPx(8), mindLoopAccessibilityService.dpToPx(8));
                                    dotParams.rightMargin = mindLoopAccessibilityService.dpToPx(8);
                                    view2.setLayoutParams(dotParams);
                                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                                    gradientDrawable2.setShape(GradientDrawable.OVAL);
                                    gradientDrawable2.setColor(-15542529);
                                    view2.setBackground(gradientDrawable2);
                                    linearLayout2.addView(view2);
                                    TextView textView2 = new TextView(mindLoopAccessibilityService);
                                    textView2.setText("MindLoop");
                                    textView2.setTextColor(-15542529);
                                    textView2.setTextSize(2, 12.0f);
                                    textView2.setTypeface(Typeface.DEFAULT_BOLD);
                                    textView2.setLetterSpacing(0.05f);
                                    linearLayout2.addView(textView2);
                                    linearLayout.addView(linearLayout2);
                                    // Thin divider dpToPx(1) high; its bottom margin separates the
                                    // header from the menu rows.
                                    View view3 = new View(mindLoopAccessibilityService);
                                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, mindLoopAccessibilityService.dpToPx(1));
                                    dividerParams.bottomMargin = mindLoopAccessibilityService.dpToPx(6);
                                    view3.setLayoutParams(dividerParams);
                                    view3.setBackgroundColor(452984831);
                                    linearLayout.addView(view3);
                                    // Four entries in display order, where runnable ids 0 to 3
                                    // match Focus Mode, Hide 10 min, Open MindLoop and Close in
                                    // ServiceActionRunnable. Triple is used raw here, so each
                                    // component is cast back on the next lines.
                                    for (Triple menuEntry : CollectionsKt.listOf(new Triple[]{new Triple("🎯", "Focus Mode", new ServiceActionRunnable(mindLoopAccessibilityService, 0)), new Triple("👁", "Hide 10 min", new ServiceActionRunnable(mindLoopAccessibilityService, 1)), new Triple("📱", "Open MindLoop", new ServiceActionRunnable(mindLoopAccessibilityService, 2)), new Triple("✕", "Close", new ServiceActionRunnable(mindLoopAccessibilityService, 3))})) {
                                        String icon = (String) menuEntry.getFirst();
                                        String label = (String) menuEntry.getSecond();
                                        Runnable runnable = (Runnable) menuEntry.getThird();
                                        // Each row is its own clickable horizontal layout with a
                                        // rounded translucent background, holding an icon text and
                                        // then a bold label.
                                        LinearLayout linearLayout3 = new LinearLayout(mindLoopAccessibilityService);
                                        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                                        linearLayout3.setGravity(16);
                                        linearLayout3.setPadding(mindLoopAccessibilityService.dpToPx(10), mindLoopAccessibilityService.dpToPx(11), mindLoopAccessibilityService.dpToPx(16), mindLoopAccessibilityService.dpToPx(11));
                                        GradientDrawable gradientDrawable3 = new GradientDrawable();
                                        gradientDrawable3.setCornerRadius(mindLoopAccessibilityService.dpToPx(12));
                                        gradientDrawable3.setColor(184549375);
                                        linearLayout3.setBackground(gradientDrawable3);
                                        linearLayout3.setClickable(true);
                                        // With id 0, ActionClickListener runs the row's runnable
                                        // and then calls removeBreakPanel, so every row also
                                        // closes the panel; for Close, removeBreakPanel is reached
                                        // first from the runnable and then again from the
                                        // listener.
                                        linearLayout3.setOnClickListener(new ActionClickListener(runnable, mindLoopAccessibilityService, 0));
                                        TextView textView3 = new TextView(mindLoopAccessibilityService);
                                        textView3.setText(icon);
                                        textView3.setTextSize(2, 15.0f);
                                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
                                        iconParams.rightMargin = mindLoopAccessibilityService.dpToPx(12);
                                        textView3.setLayoutParams(iconParams);
                                        linearLayout3.addView(textView3);
                                        TextView textView4 = new TextView(mindLoopAccessibilityService);
                                        textView4.setText(label);
                                        textView4.setTextColor(-1906448);
                                        textView4.setTextSize(2, 13.0f);
                                        textView4.setTypeface(Typeface.DEFAULT_BOLD);
                                        linearLayout3.addView(textView4);
                                        // Rows fill the panel's width and get a small top margin,
                                        // so adjacent rounded backgrounds stay apart.
                                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                                        rowParams.topMargin = mindLoopAccessibilityService.dpToPx(2);
                                        linearLayout.addView(linearLayout3, rowParams);
                                    }
                                    // breakPanel is assigned before the window add, so it is set
                                    // even when windowManager is null or addView throws, and the 5
                                    // s timer below is still posted and calls removeBreakPanel.
                                    mindLoopAccessibilityService.breakPanel = linearLayout;
                                    // The panel window wraps its content and is placed 8 dp and
                                    // 100 dp in from its gravity edges; the window type is chosen
                                    // by SDK level, with 26 as the boundary.
                                    final WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 8, -3);
                                    layoutParams3.gravity = 8388661;
                                    layoutParams3.x = mindLoopAccessibilityService.dpToPx(8);
                                    layoutParams3.y = mindLoopAccessibilityService.dpToPx(100);
                                    // Errors from addView are swallowed, so a failed add shows no
                                    // panel and does not break the touch handling.
                                    try {
                                        ViewManager windowManager2 = mindLoopAccessibilityService.windowManager;
                                        if (windowManager2 != null) {
                                            windowManager2.addView(linearLayout, layoutParams3);
                                        }
                                    } catch (Exception unused) {
                                    }
                                    // Id 4 falls to the default branch of ServiceActionRunnable,
                                    // which removes the panel after 5 s if no row was tapped. The
                                    // panel is the token, so removeBreakPanel cancels its timer.
                                    mindLoopAccessibilityService.handler.postAtTime(new ServiceActionRunnable(mindLoopAccessibilityService, 4), linearLayout, SystemClock.uptimeMillis() + 5000L);
                                    break;
                                }
                            } else {
                                // Two short taps within 350 ms toggle the compact pill size
                                long tapTime = System.currentTimeMillis();
                                // lastTapTime holds the time of the previous short tap.
                                // Example: taps at 1000 and 1200 ms toggle the size. A third tap
                                // at 1400 ms only records itself, since the timestamp was reset to
                                // 0.
                                if (tapTime - mindLoopAccessibilityService.lastTapTime < 350) {
                                    // The size changes only when both the pill view and its params
                                    // exist; otherwise the pair of taps is used up with no visible
                                    // change, because lastTapTime is still reset below.
                                    FrameLayout pillLayout = mindLoopAccessibilityService.pillLayout;
                                    if (pillLayout != null) {
                                        WindowManager.LayoutParams layoutParams4 = mindLoopAccessibilityService.pillParams;
                                        if (layoutParams4 != null) {
                                            // compact flips on each qualifying pair, so pairs
                                            // alternate between the two sizes.
                                            mindLoopAccessibilityService.compact = !mindLoopAccessibilityService.compact;
                                            // The pill stays square: width and height both become
                                            // 36 dp when compact and 66 dp otherwise, so a pair of
                                            // taps on the full-size pill shrinks it to 36 dp.
                                            layoutParams4.height = layoutParams4.width = mindLoopAccessibilityService.dpToPx(mindLoopAccessibilityService.compact ? 36 : 66);
                                            TextView textView5 = mindLoopAccessibilityService.timerLabel;
                                            if (textView5 != null) {
                                                // The timer text shrinks to 10 in compact mode and
                                                // returns to 15 at full size.
                                                textView5.setTextSize(2, mindLoopAccessibilityService.compact ? 10.0f : 15.0f);
                                            }
                                            View view4 = mindLoopAccessibilityService.pillDot;
                                            if (view4 != null) {
                                                // The dot's visibility switches with compact.
                                                view4.setVisibility(mindLoopAccessibilityService.compact ? 8 : 0);
                                            }
                                            // Errors from updateViewLayout are swallowed, so
                                            // compact can flip even when the window did not
                                            // resize.
                                            try {
                                                ViewManager windowManager3 = mindLoopAccessibilityService.windowManager;
                                                if (windowManager3 != null) {
                                                    windowManager3.updateViewLayout(pillLayout, layoutParams4);
                                                }
                                            } catch (Exception unused2) {
                                            }
                                        }
                                    }
                                    mindLoopAccessibilityService.lastTapTime = 0L;
                                } else {
                                    mindLoopAccessibilityService.lastTapTime = tapTime;
                                }
                                break;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets from the DOWN point in raw pixels, truncated to int.
                        int deltaX = (int) (event.getRawX() - startRawX.element);
                        int deltaY = (int) (event.getRawY() - startRawY.element);
                        // Movement within 5 dp on both axes counts as jitter and changes nothing,
                        // so a press with a slight wobble can still become a tap or a long press.
                        if (Math.abs(deltaX) > mindLoopAccessibilityService.dpToPx(5) || Math.abs(deltaY) > mindLoopAccessibilityService.dpToPx(5)) {
                            dragged.element = true;
                            // x moves opposite to the finger while y follows it: with the window
                            // at x 200 and the finger 30 px right of its start, x becomes 170, and
                            // 40 px down from a y of 50 gives 90.
                            mindLoopAccessibilityService.pillParams.x = startWindowX.element - deltaX;
                            mindLoopAccessibilityService.pillParams.y = startWindowY.element + deltaY;
                            ViewManager windowManager4 = mindLoopAccessibilityService.windowManager;
                            if (windowManager4 != null) {
                                // The window is moved on every MOVE past the threshold, not only
                                // when the finger lifts.
                                windowManager4.updateViewLayout(container, mindLoopAccessibilityService.pillParams);
                            }
                        }
                        break;
                    default:
                        // Unhandled actions leave dragged and the snapshot as they are; the next
                        // DOWN resets them.
                        handled = false;
                }
                return handled;
            default:
                // Every mode other than 0 lands here and treats service as an OverlayService.
                OverlayService overlayService = (OverlayService) service;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // bubbleParams is read here and in MOVE without a null check, so it has to
                        // exist before the listener is attached.
                        startWindowX.element = overlayService.bubbleParams.x;
                        startWindowY.element = overlayService.bubbleParams.y;
                        startRawX.element = event.getRawX();
                        startRawY.element = event.getRawY();
                        downTime.element = System.currentTimeMillis();
                        dragged.element = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A long press without dragging opens the quick-action card
                        if (System.currentTimeMillis() - downTime.element > 600 && !dragged.element && overlayService.cardView == null) {
                            // The card is built the same way as the pill's panel, but every size
                            // goes through dp.
                            LinearLayout linearLayout4 = new LinearLayout(overlayService);
                            linearLayout4.setOrientation(LinearLayout.VERTICAL);
                            linearLayout4.setPadding(overlayService.dp(10), overlayService.dp(12), overlayService.dp(10), overlayService.dp(12));
                            linearLayout4.setElevation(overlayService.dp(12));
                            GradientDrawable gradientDrawable4 = new GradientDrawable();
                            gradientDrawable4.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            gradientDrawable4.setOrientation(GradientDrawable.Orientation.TL_BR);
                            gradientDrawable4.setColors(new int[]{-233035968, -234024158, -234419436});
                            gradientDrawable4.setCornerRadius(overlayService.dp(18));
                            gradientDrawable4.setStroke(overlayService.dp(1), 1712510719);
                            linearLayout4.setBackground(gradientDrawable4);
                            LinearLayout linearLayout5 = new LinearLayout(overlayService);
                            linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout5.setGravity(16);
                            linearLayout5.setPadding(overlayService.dp(8), overlayService.dp(2), overlayService.dp(8), overlayService.dp(10));
                            View view5 = new View(overlayService);
                            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(overlayService.dp(8), overlayService.dp(8));
                            dotParams.rightMargin = overlayService.dp(8);
                            view5.setLayoutParams(dotParams);
                            GradientDrawable gradientDrawable5 = new GradientDrawable();
                            gradientDrawable5.setShape(GradientDrawable.OVAL);
                            gradientDrawable5.setColor(-15542529);
                            view5.setBackground(gradientDrawable5);
                            linearLayout5.addView(view5);
                            TextView textView6 = new TextView(overlayService);
                            textView6.setText("MindLoop");
                            textView6.setTextColor(-15542529);
                            textView6.setTextSize(2, 12.0f);
                            textView6.setTypeface(Typeface.DEFAULT_BOLD);
                            textView6.setLetterSpacing(0.05f);
                            linearLayout5.addView(textView6);
                            linearLayout4.addView(linearLayout5);
                            View view6 = new View(overlayService);
                            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, overlayService.dp(1));
                            dividerParams.bottomMargin = overlayService.dp(6);
                            view6.setLayoutParams(dividerParams);
                            view6.setBackgroundColor(452984831);
                            linearLayout4.addView(view6);
                            // The same four entries, backed by OverlayActionRunnable, where Focus
                            // Mode and Hide 10 min hide the overlay and schedule its restore after
                            // 15 and 10 minutes.
                            for (Triple menuEntry2 : CollectionsKt.listOf(new Triple[]{new Triple("🎯", "Focus Mode", new OverlayActionRunnable(overlayService, 0)), new Triple("👁", "Hide 10 min", new OverlayActionRunnable(overlayService, 1)), new Triple("📱", "Open MindLoop", new OverlayActionRunnable(overlayService, 2)), new Triple("✕", "Close", new OverlayActionRunnable(overlayService, 3))})) {
                                String icon2 = (String) menuEntry2.getFirst();
                                String label2 = (String) menuEntry2.getSecond();
                                Runnable runnable2 = (Runnable) menuEntry2.getThird();
                                LinearLayout linearLayout6 = new LinearLayout(overlayService);
                                linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout6.setGravity(16);
                                linearLayout6.setPadding(overlayService.dp(10), overlayService.dp(11), overlayService.dp(16), overlayService.dp(11));
                                GradientDrawable gradientDrawable6 = new GradientDrawable();
                                gradientDrawable6.setCornerRadius(overlayService.dp(12));
                                gradientDrawable6.setColor(184549375);
                                linearLayout6.setBackground(gradientDrawable6);
                                linearLayout6.setClickable(true);
                                // With id 1, ActionClickListener runs the row's runnable and then
                                // calls removeCardView, so every row also closes the card.
                                linearLayout6.setOnClickListener(new ActionClickListener(runnable2, overlayService, 1));
                                TextView textView7 = new TextView(overlayService);
                                textView7.setText(icon2);
                                textView7.setTextSize(2, 15.0f);
                                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
                                iconParams.rightMargin = overlayService.dp(12);
                                textView7.setLayoutParams(iconParams);
                                TextView textView8 = new TextView(overlayService);
                                textView8.setText(label2);
                                textView8.setTextColor(-1906448);
                                textView8.setTextSize(2, 13.0f);
                                textView8.setTypeface(Typeface.DEFAULT_BOLD);
                                // The icon is added before the label, which gives the same
                                // icon-then-label order as the panel rows.
                                linearLayout6.addView(textView7);
                                linearLayout6.addView(textView8);
                                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                                rowParams.topMargin = overlayService.dp(2);
                                linearLayout4.addView(linearLayout6, rowParams);
                            }
                            // cardView is set before the window add, so it stays set even if
                            // addView fails, and a further long press then builds nothing until
                            // the card is removed.
                            overlayService.cardView = linearLayout4;
                            // Same window setup as the panel: the size wraps the content, the
                            // offsets are 8 dp and 100 dp, and the type depends on SDK level.
                            final WindowManager.LayoutParams layoutParams10 = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 8, -3);
                            layoutParams10.gravity = 8388661;
                            layoutParams10.x = overlayService.dp(8);
                            layoutParams10.y = overlayService.dp(100);
                            try {
                                ViewManager windowManager5 = overlayService.windowManager;
                                if (windowManager5 != null) {
                                    windowManager5.addView(linearLayout4, layoutParams10);
                                }
                            } catch (Exception unused3) {
                            }
                            // Id 4 removes the card after 5 s through the default branch of
                            // OverlayActionRunnable; removeCardView cancels it by the card token.
                            overlayService.mainHandler.postAtTime(new OverlayActionRunnable(overlayService, 4), linearLayout4, SystemClock.uptimeMillis() + 5000L);
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = (int) (event.getRawX() - startRawX.element);
                        int deltaY = (int) (event.getRawY() - startRawY.element);
                        if (Math.abs(deltaX) > overlayService.dp(5) || Math.abs(deltaY) > overlayService.dp(5)) {
                            dragged.element = true;
                            // The same arithmetic as the pill: x is shifted against the horizontal
                            // finger offset and y with the vertical one.
                            overlayService.bubbleParams.x = startWindowX.element - deltaX;
                            overlayService.bubbleParams.y = startWindowY.element + deltaY;
                            ViewManager windowManager6 = overlayService.windowManager;
                            if (windowManager6 != null) {
                                windowManager6.updateViewLayout(container, overlayService.bubbleParams);
                            }
                        }
                        break;
                    default:
                        // Unhandled actions return false here as well.
                        handled = false;
                }
                return handled;
        }
    }
}
