package soltario;

import android.content.Context;
import android.print.PrintAttributes;
import android.webkit.WebView;

import f4.p_2;

import java.util.ArrayList;

/**
 * One print job: the context it works in, the printing handler that talks to the Dart side, and
 * the index the Dart side knows the job by. It starts the job's work.
 */
public final class PrintPlugin {
    public final Context context;
    public final p_2 printing;
    public final int index;

    public PrintPlugin(Context context, p_2 printing, int index) {
        this.context = context;
        this.printing = printing;
        this.index = index;
    }

    /**
     * Rasterizes the given pages (null for all) of a PDF at scale on a thread of its own. An
     * uncaught throwable there ends the job with its message.
     */
    public void rasterPdf(byte[] document, ArrayList<Integer> pages, Double scale) {
        Thread thread = new Thread(new BackgroundTask(this, document, pages, scale, 0));
        thread.setUncaughtExceptionHandler(new CrashReporter(0, this));
        thread.start();
    }

    /**
     * Loads the HTML into a new WebView whose client lays it out as a PDF of the given media size
     * and margins once loaded. The view is returned so the caller can keep it until the job ends.
     */
    public WebView convertHtml(String html, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, String baseUrl) {
        WebView view = new WebView(context);
        view.setWebViewClient(new PrintWebViewClient(this, mediaSize, margins, view));
        view.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return view;
    }
}
