package restore;

import android.content.Intent;

import com.example.mindloop.OverlayService;

/**
 * Brings the OverlayService bubble back for the app it showed before it was hidden, through the
 * service's SHOW intent.
 */
public final class RestoreOverlayRunnable implements Runnable {
    public final OverlayService service;
    public final String app;

    public RestoreOverlayRunnable(OverlayService service, String app) {
        this.service = service;
        this.app = app;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(service, OverlayService.class);
        intent.setAction("SHOW");
        intent.putExtra("app", app);
        service.startService(intent);
    }
}
