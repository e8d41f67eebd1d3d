/*
 * Bridges a print adapter's layout and write callbacks into one result for an a6.c_2: when layout
 * finishes, the adapter's onWrite fills a new temporary PDF in the context's cache directory, and
 * the callback's a method gets either the file with a null message or a null file with error text.
 * The three fields are set once in the constructor. onLayoutFinished has to run first because it
 * creates the file and descriptor that the inner write callback closes over.
 */
package android.print;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Layout callback for a print adapter. Once layout finishes, the adapter writes all pages to a
 * file in the context's cache; the file, or the error, goes to the callback.
 */
public final class b_2 extends PrintDocumentAdapter.LayoutResultCallback {
    public final Context context;
    /**
     * Called once on each outcome path: with (file, null) on success, or with (null, message) on
     * any failure.
     */
    public final a6.c_2 callback;
    public final PrintDocumentAdapter adapter;

    public b_2(Context context, a6.c_2 callback, PrintDocumentAdapter adapter) {
        this.context = context;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        final File file;
        final ParcelFileDescriptor output;
        try {
            // createTempFile picks a new unique name on every call, so repeated layouts never
            // overwrite an earlier output.
            file = File.createTempFile("printing", ".pdf", context.getCacheDir());
            // The descriptor is opened read-write because onWrite writes the document through it.
            output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            // getMessage may return null, so on this path the callback can get null for both
            // arguments.
            callback.a(null, e.getMessage());
            return;
        }
        // ALL_PAGES asks for the whole document whatever info reports; the new CancellationSignal
        // is never cancelled here.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, output, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed before the callback on both outcomes, so it is
                        // released before the caller gets control.
                        close(output);
                        callback.a(file, null);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(output);
                        // The partial file from a failed write is deleted so only completed output
                        // is handed out; the delete result is ignored.
                        file.delete();
                        // String.valueOf turns a null error into the text "null" instead of
                        // passing null.
                        callback.a(null, String.valueOf(error));
                    }
                });
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        callback.a(null, String.valueOf(error));
    }

    /**
     * Close failures are swallowed so that the result callback still runs after this.
     */
    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException ignored) {
            // The written bytes are already in the file.
        }
    }
}
