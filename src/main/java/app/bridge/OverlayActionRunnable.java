package app.bridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.example.mindloop.OverlayService;

import restore.RestoreOverlayRunnable;

/**
 * Actions for the OverlayService card, by id: 0 and 1 stop the overlay and bring it back later, 2
 * opens the app, and 3 or any other id removes the card.
 */
public final class OverlayActionRunnable implements Runnable {
    public final int actionId;
    public final OverlayService service;

    public OverlayActionRunnable(OverlayService overlayService, int actionId) {
        this.actionId = actionId;
        this.service = overlayService;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        OverlayService overlayService = this.service;
        switch (actionId) {
            case 0:
                int i = OverlayService.NO_FLAGS;
                String shownApp = overlayService.currentApp;
                overlayService.stopOverlay();
                // 900000 ms is 15 minutes before RestoreOverlayRunnable runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new RestoreOverlayRunnable(overlayService, shownApp), 900000L);
                return;
            case 1:
                int i2 = OverlayService.NO_FLAGS;
                String hiddenApp = overlayService.currentApp;
                overlayService.stopOverlay();
                // 600000 ms is the 10 minutes named by the "Hide 10 min" row.
                new Handler(Looper.getMainLooper()).postDelayed(new RestoreOverlayRunnable(overlayService, hiddenApp), 600000L);
                return;
            case 2:
                int i3 = OverlayService.NO_FLAGS;
                try {
                    Intent launchIntentForPackage = overlayService.getPackageManager().getLaunchIntentForPackage("com.example.mindloop");
                    if (launchIntentForPackage != null) {
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // service.
                        launchIntentForPackage.addFlags(268435456);
                    }
                    overlayService.startActivity(launchIntentForPackage);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                int i4 = OverlayService.NO_FLAGS;
                overlayService.removeCardView();
                return;
            default:
                int i5 = OverlayService.NO_FLAGS;
                overlayService.removeCardView();
                return;
        }
    }
}
