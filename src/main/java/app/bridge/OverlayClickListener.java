/*
 * Handles taps on OverlayService's block view. Every id removes the view first, and id 0 also
 * sends the user to the home screen.
 */
package app.bridge;

import android.content.Intent;
import android.view.View;

import com.example.mindloop.OverlayService;

public final class OverlayClickListener implements View.OnClickListener {
    public final int actionId;
    public final OverlayService service;

    public OverlayClickListener(OverlayService overlayService, int actionId) {
        this.actionId = actionId;
        this.service = overlayService;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                service.removeBlockView();
                try {
                    // MAIN with the HOME category resolves to the launcher, and
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service; if
                    // the start fails, the exception is ignored and the block view stays removed.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                service.removeBlockView();
                return;
            default:
                service.removeBlockView();
                return;
        }
    }
}
