/*
 * Copies screen-on and screen-off broadcasts into the screenOn flag of the service it was built
 * with; any other action, and a null intent, are ignored. Kind 2 casts the service to the
 * accessibility service and every other kind casts it to OverlayService, so a kind that does not
 * match the service fails with ClassCastException.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.mindloop.MindLoopAccessibilityService;
import com.example.mindloop.OverlayService;

/**
 * Follows SCREEN_ON and SCREEN_OFF into the service's screenOn flag. Kind 2 serves
 * MindLoopAccessibilityService and kind 3 serves OverlayService.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object service;

    public ScreenStateReceiver(int kind, Object service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches neither string and returns early.
        String action = intent != null ? intent.getAction() : null;
        boolean screenOn;
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            screenOn = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            screenOn = false;
        } else {
            return;
        }
        if (kind == 2) {
            ((MindLoopAccessibilityService) service).screenOn = screenOn;
        } else {
            ((OverlayService) service).screenOn = screenOn;
        }
    }
}
