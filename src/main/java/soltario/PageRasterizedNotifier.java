/*
 * Runs on the main looper once per rendered page. It sends the page's raw pixels, its width and
 * height, and the job's index to the printing channel as an onPageRasterized call with no reply
 * handler.
 */
package soltario;

import io.flutter.plugin.common.MethodChannel;

import f4.p_2;

import java.nio.ByteBuffer;
import java.util.HashMap;

import o6.i_2;

public final class PageRasterizedNotifier implements Runnable {
    public final PrintPlugin job;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;

    public PageRasterizedNotifier(PrintPlugin job, ByteBuffer buffer, int width, int height) {
        this.job = job;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        p_2 printing = job.printing;
        // array() returns the buffer's whole backing array regardless of the position
        // copyPixelsToBuffer left, so all 4 × width × height bytes are sent.
        byte[] buf = buffer.array();
        printing.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("image", buf);
        i_2.g(width, hashMap, "width", height, "height");
        hashMap.put("job", job.index);
        MethodChannel channel = (MethodChannel) printing.l;
        channel.invokeMethod("onPageRasterized", hashMap, null);
    }
}
