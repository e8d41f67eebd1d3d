/*
 * Starts printing a page once the WebView finishes loading it. Print attributes are built from the
 * stored media size and minimum margins at a 600 by 600 dpi resolution labelled pdf. A print
 * adapter is made from the stored view, and its layout step is started with a callback holding the
 * plugin's context, an a6.c_2 around this client and the adapter.
 */
package soltario;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrintWebViewClient extends WebViewClient {
    public final PrintPlugin printJob;
    public final PrintAttributes.MediaSize mediaSize;
    public final PrintAttributes.Margins margins;
    public final WebView view;

    public PrintWebViewClient(PrintPlugin printJob, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, WebView view) {
        this.printJob = printJob;
        this.mediaSize = mediaSize;
        this.margins = margins;
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        PrintAttributes printAttrs = new PrintAttributes.Builder()
                .setMediaSize(mediaSize)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(margins).build();

        // The adapter comes from the view given to the constructor, not the one passed to this
        // callback.
        PrintDocumentAdapter printAdapter = this.view.createPrintDocumentAdapter("printing");

        a6.c_2 callback = new a6.c_2(
                21, this);

        PrintDocumentAdapter.LayoutResultCallback layoutCallback = new android.print.b_2(
                printJob.context, callback, printAdapter);
        // Old attributes, cancellation signal and extras are all null, and layoutCallback receives
        // the layout outcome.
        printAdapter.onLayout(null, printAttrs, null, layoutCallback, null);
    }

}
