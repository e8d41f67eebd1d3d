/*
 * Runs one of the break panel's menu actions on MindLoopAccessibilityService, chosen by the id
 * given at construction. OverlayTouchListener creates ids 0 to 3 for the panel rows, wrapped in
 * ActionClickListener, and id 4 for the five-second auto-dismiss.
 */
package app.bridge;

import android.content.Intent;

import com.example.mindloop.MindLoopAccessibilityService;

public final class ServiceActionRunnable implements Runnable {
    public final int actionId;
    public final MindLoopAccessibilityService service;

    public ServiceActionRunnable(MindLoopAccessibilityService service, int actionId) {
        this.actionId = actionId;
        this.service = service;
    }

    @Override
    public final void run() {
        // Ids 0 and 1 both call stopTracking; they differ only in which row creates them.
        switch (actionId) {
            case 0:
                service.stopTracking();
                return;
            case 1:
                service.stopTracking();
                return;
            case 2:
                // If the lookup or the launch fails, the exception is ignored, and
                // ActionClickListener still closes the panel afterwards.
                try {
                    Intent launchIntentForPackage = service.getPackageManager().getLaunchIntentForPackage("com.example.mindloop");
                    if (launchIntentForPackage != null) {
                        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a
                        // service context.
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    service.startActivity(launchIntentForPackage);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Close and the timer's id 4 both end in removeBreakPanel, as does any id not listed.
            case 3:
                service.removeBreakPanel();
                return;
            default:
                service.removeBreakPanel();
                return;
        }
    }
}
