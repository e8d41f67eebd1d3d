/*
 * Tests how the print job tells Dart about its work: each outcome is a method call on the
 * "printing" channel that carries the job index 7. A handler set up in setUp records every call in
 * arrival order, so the tests index calls by position. The tests cover page rasterization, the end
 * of rasterizing a header-only PDF with an error, a crash report, and HTML rendered to PDF through
 * a WebView and a print adapter.
 */
package soltario;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrintPluginTest {
    private final List<MethodCall> calls = new ArrayList<>();
    private Context context;
    private PrintPlugin job;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DartExecutor dart = new DartExecutor();
        // The handler only records; it never replies.
        dart.setMessageHandler("printing", (m, r) -> calls.add((MethodCall) m));
        f4.p_2 printing = new f4.p_2();
        printing.l = new MethodChannel(dart, "printing");
        // 7 is the job index, sent back as the "job" argument in every call below.
        job = new PrintPlugin(context, printing, 7);
    }

    @Test
    public void rasterPdf() throws Exception {
        byte[] pixels = {1, 2, 3, 4, 5, 6, 7, 8};
        // The notifier sends the buffer's own backing array, not a copy, together with width 2 and
        // height 1.
        new PageRasterizedNotifier(job, ByteBuffer.wrap(pixels), 2, 1).run();
        MethodCall page = calls.get(0);
        assertEquals("onPageRasterized", page.method);
        assertSame(pixels, page.argument("image"));
        assertEquals(2, (int) page.argument("width"));
        assertEquals(1, (int) page.argument("height"));
        assertEquals(7, (int) page.argument("job"));

        // The end notice reaches Dart through the main looper from other work, so the loop sleeps
        // and idles it, for at most 1000 rounds of 10 ms, until a second call arrives.
        job.rasterPdf("%PDF-1.4".getBytes(), null, 2.0);
        for (int i = 0; i < 1000 && calls.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, calls.size());
        MethodCall end = calls.get(1);
        assertEquals("onPageRasterEnd", end.method);
        assertEquals(7, (int) end.argument("job"));
        assertNotNull(end.argument("error"));
        // An uncaught exception with no message is reported with its class name as the error after
        // the main looper runs.
        new CrashReporter(0, job).uncaughtException(Thread.currentThread(), new IllegalStateException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a crash with no message is no success", "java.lang.IllegalStateException", calls.get(2).argument("error"));
    }

    /**
     * When set, the adapter's onWrite reports "disk full" instead of writing.
     */
    private boolean failWrite;
    private PrintAttributes laidOut;
    private final byte[] pdf = "%PDF-1.4 doc".getBytes();
    /**
     * Records the attributes it was laid out with, then writes the pdf bytes into the file
     * descriptor it is given and reports every requested page as written.
     */
    private final PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
        @Override
        public void onLayout(PrintAttributes old, PrintAttributes attrs, CancellationSignal cancel, LayoutResultCallback cb, android.os.Bundle extras) {
            laidOut = attrs;
            cb.onLayoutFinished(null, true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal cancel, WriteResultCallback cb) {
            if (failWrite) {
                cb.onWriteFailed("disk full");
                return;
            }
            try {
                new FileOutputStream(out.getFileDescriptor()).write(pdf);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            cb.onWriteFinished(pages);
        }
    };

    @Test
    public void convertHtml() {
        PrintAttributes.MediaSize a4 = PrintAttributes.MediaSize.ISO_A4;
        PrintAttributes.Margins margins = new PrintAttributes.Margins(1, 2, 3, 4);
        // Returns the new WebView after loading the HTML with its base URL. Its client keeps the
        // job, the media size, the margins and that same view.
        WebView started = job.convertHtml("<p>hi</p>", a4, margins, "file:///base/");
        PrintWebViewClient client = (PrintWebViewClient) shadowOf(started).getWebViewClient();
        assertSame(job, client.printJob);
        assertSame(a4, client.mediaSize);
        assertSame(margins, client.margins);
        assertSame(started, client.view);
        assertEquals("<p>hi</p>", shadowOf(started).getLastLoadDataWithBaseURL().data);
        assertEquals("file:///base/", shadowOf(started).getLastLoadDataWithBaseURL().baseUrl);

        // Overridden so that printing on page finish goes through the test adapter.
        WebView view = new WebView(context) {
            @Override
            public PrintDocumentAdapter createPrintDocumentAdapter(String name) {
                return adapter;
            }
        };
        client = new PrintWebViewClient(job, a4, margins, view);
        // Finishing the page lays out A4 with the given margins as minimum margins at 600 dpi
        // horizontally. The written file's bytes then come back as "doc" in onHtmlRendered.
        client.onPageFinished(view, "file:///base/");
        assertSame(a4, laidOut.getMediaSize());
        assertEquals(margins, laidOut.getMinMargins());
        assertEquals(600, laidOut.getResolution().getHorizontalDpi());
        MethodCall done = calls.get(0);
        assertEquals("onHtmlRendered", done.method);
        assertArrayEquals(pdf, done.argument("doc"));
        assertEquals(7, (int) done.argument("job"));

        // A failed write sends onHtmlError with the adapter's message instead of the document.
        failWrite = true;
        client.onPageFinished(view, "file:///base/");
        MethodCall failed = calls.get(1);
        assertEquals("onHtmlError", failed.method);
        assertEquals("disk full", failed.argument("error"));
        assertEquals(7, (int) failed.argument("job"));
    }
}
