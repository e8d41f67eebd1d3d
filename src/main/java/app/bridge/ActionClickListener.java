/*
 * Click handler for the rows of the floating quick-action menus: it runs the row's action and then
 * closes the menu the row belongs to. Id 0 targets the break panel of
 * MindLoopAccessibilityService, and any other id targets the card of OverlayService.
 */
package app.bridge;

import android.app.Service;
import android.view.View;

import com.example.mindloop.MindLoopAccessibilityService;
import com.example.mindloop.OverlayService;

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
        // The cast comes before action.run, so a service of the wrong type throws
        // ClassCastException before the action has any effect.
        switch (actionId) {
            case 0:
                MindLoopAccessibilityService accessibilityService = (MindLoopAccessibilityService) service;
                action.run();
                accessibilityService.removeBreakPanel();
                return;
            default:
                OverlayService overlayService = (OverlayService) service;
                action.run();
                overlayService.removeCardView();
                return;
        }
    }
}
