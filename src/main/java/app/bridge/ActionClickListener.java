package app.bridge;

import android.app.Service;
import android.view.View;

import com.example.mindloop.MindLoopAccessibilityService;
import com.example.mindloop.OverlayService;

/**
 * Click handler for a quick-action row. Id 0 targets MindLoopAccessibilityService and any other id
 * targets OverlayService; the service must match or the cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Runnable action;
    public final Service service;

    public ActionClickListener(Runnable runnable, Service service, int actionId) {
        this.actionId = actionId;
        this.action = runnable;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Service service = this.service;
        Runnable runnable = this.action;
        switch (actionId) {
            case 0:
                MindLoopAccessibilityService accessibilityService = (MindLoopAccessibilityService) service;
                int i = MindLoopAccessibilityService.eventCounter;
                // The action runs first, then the panel is removed, even when the action has
                // already removed it.
                runnable.run();
                accessibilityService.removeBreakPanel();
                return;
            default:
                OverlayService overlayService = (OverlayService) service;
                int i2 = OverlayService.NO_FLAGS;
                runnable.run();
                overlayService.removeCardView();
                return;
        }
    }
}
