/*
 * Performs one quick-action of OverlayService's card, chosen by the id that OverlayTouchListener
 * passes in. Ids 0 and 1 hide the overlay and schedule RestoreOverlayRunnable, id 2 opens the app,
 * and id 3, or the 4 used by the card's five-second timer, removes the card.
 */
package app.bridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.example.mindloop.OverlayService;

import restore.RestoreOverlayRunnable;

public final class OverlayActionRunnable implements Runnable {
    public final int actionId;
    public final OverlayService service;

    public OverlayActionRunnable(OverlayService overlayService, int actionId) {
        this.actionId = actionId;
        this.service = overlayService;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                // currentApp is read before stopOverlay, so the restore receives the app that was
                // current when the row was tapped; the restore runs on the main looper after
                // 900000 ms, which is 15 minutes.
                String shownApp = service.currentApp;
                service.stopOverlay();
                new Handler(Looper.getMainLooper()).postDelayed(new RestoreOverlayRunnable(service, shownApp), 900000L);
                return;
            case 1:
                String hiddenApp = service.currentApp;
                service.stopOverlay();
                // 600000 ms is 10 minutes, matching the Hide 10 min label of this row.
                new Handler(Looper.getMainLooper()).postDelayed(new RestoreOverlayRunnable(service, hiddenApp), 600000L);
                return;
            case 2:
                // Any exception from the lookup or the launch is caught and ignored.
                try {
                    Intent launchIntentForPackage = service.getPackageManager().getLaunchIntentForPackage("com.example.mindloop");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    service.startActivity(launchIntentForPackage);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                service.removeCardView();
                return;
            default:
                service.removeCardView();
                return;
        }
    }
}
