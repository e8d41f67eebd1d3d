/* Stand-in for an AndroidX API 26 helper: deletes a file through java.nio. */
package n0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class i_2 {
    public static void c(File file) throws IOException {
        Files.delete(file.toPath());
    }
}
