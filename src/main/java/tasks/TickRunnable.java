package tasks;

import com.example.mindloop.MindLoopAccessibilityService;
import com.example.mindloop.OverlayService;

/**
 * The once-a-second tick of a running overlay. Kind 19 ticks MindLoopAccessibilityService and
 * kind 20 ticks OverlayService. While the screen is on each tick adds one second to the session and
 * refreshes the overlay; it then posts itself again on the service's own handler, so removing that
 * handler's callbacks ends it.
 */
public final class TickRunnable implements Runnable {
    public final int kind;
    public final Object service;

    public TickRunnable(int kind, Object service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                MindLoopAccessibilityService accessibilityService = (MindLoopAccessibilityService) service;
                if (accessibilityService.screenOn) {
                    accessibilityService.sessionSeconds++;
                    accessibilityService.updateOverlay();
                }
                accessibilityService.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                OverlayService overlayService = (OverlayService) service;
                if (overlayService.screenOn) {
                    overlayService.sessionSeconds++;
                    OverlayService.updateOverlay(overlayService);
                }
                overlayService.mainHandler.postDelayed(this, 1000L);
                return;
            }
        }
    }
}
