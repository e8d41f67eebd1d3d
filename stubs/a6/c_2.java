/* Stand-in for a library lambda-group class (also the type of DataStore's corruption handler): kind 21 takes the PDF written for a PrintWebViewClient, or the error, to the job's printing handler. */
package a6;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

public final class c_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
    }

    /** The outcome: the written document, or null and the error. */
    public void a(File document, String error) {
        soltario.PrintPlugin job = ((soltario.PrintWebViewClient) b).printJob;
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.index);
        String method = "onHtmlRendered";
        if (document != null) {
            try {
                args.put("doc", Files.readAllBytes(document.toPath()));
            } catch (IOException e) {
                error = e.getMessage();
            }
            document.delete();
        }
        if (error != null) {
            method = "onHtmlError";
            args.put("error", error);
        }
        ((MethodChannel) job.printing.l).invokeMethod(method, args);
    }
}
