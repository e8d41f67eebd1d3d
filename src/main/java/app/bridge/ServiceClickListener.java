/*
 * Handles taps on views shown by the accessibility service. Every kind removes the reminder view,
 * and kind 1 also sends the device to the home screen through a global accessibility action.
 */
package app.bridge;

import android.accessibilityservice.AccessibilityService;
import android.view.View;

import com.example.mindloop.MindLoopAccessibilityService;

/* Click handlers for views shown by MindLoopAccessibilityService */
public final class ServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final MindLoopAccessibilityService service;

    public ServiceClickListener(MindLoopAccessibilityService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                service.removeReminderView();
                return;
            case 1:
                service.removeReminderView();
                // The reminder view is removed before the home action is requested.
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                return;
            default:
                service.removeReminderView();
                return;
        }
    }
}
