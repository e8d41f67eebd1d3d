/*
 * Robolectric tests of three TypefaceCompatApi members: setSpanReplacing on a
 * SpannableStringBuilder, deleteFile on a file, a missing path and a non-empty directory, and
 * createFromResourcesFontFile reached through an anonymous subclass whose other methods are stubs.
 */
package app.typeface;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.IOException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCompatApiAndroidTest {
    @Test
    public void setSpanReplacingDropsOnlyTheSameSpan() {
        SpannableStringBuilder sb = new SpannableStringBuilder("hello world");
        StyleSpan first = new StyleSpan(Typeface.BOLD), second = new StyleSpan(Typeface.ITALIC);
        StyleSpan other = new StyleSpan(Typeface.BOLD), inclusive = new StyleSpan(Typeface.BOLD);
        UnderlineSpan underline = new UnderlineSpan();
        // Three spans remain: other on a different range, inclusive on the same range and class
        // but with different flags, and underline on the same range but of another class.
        sb.setSpan(other, 6, 11, 33);
        sb.setSpan(inclusive, 0, 5, 18);
        sb.setSpan(underline, 0, 5, 33);
        // The second call removes first, which it set itself with the same range, yet keeps
        // inclusive, which shares first's class and range but not its flags; second ends with
        // flags 33.
        TypefaceCompatApi.setSpanReplacing(sb, first, 0, 5);
        TypefaceCompatApi.setSpanReplacing(sb, second, 0, 5);
        List<Object> spans = List.of(sb.getSpans(0, 11, Object.class));
        assertEquals(4, spans.size());
        assertFalse(spans.contains(first));
        assertTrue(spans.containsAll(List.of(second, other, inclusive, underline)));
        assertEquals(33, sb.getSpanFlags(second));
    }

    @Test
    public void deleteFile() throws IOException {
        File file = File.createTempFile("del", null);
        // deleteFile removes an existing file.
        TypefaceCompatApi.deleteFile(file);
        assertFalse(file.exists());
        // Calling it again on the now-missing file must not throw.
        TypefaceCompatApi.deleteFile(file);
        File dir = File.createTempFile("dir", null);
        dir.delete();
        dir.mkdir();
        new File(dir, "child").createNewFile();
        // A directory that still holds a child fails with IOException.
        assertThrows(IOException.class, () -> TypefaceCompatApi.deleteFile(dir));
    }

    @Test
    public void createFromResourcesFontFile() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // Only createFromResourcesFontFile is exercised; the other members are stubs that return
        // null or do nothing.
        TypefaceCompatApi api = new TypefaceCompatApi() {
            public Typeface createFromFontInfo(Context c, w.j_2[] f, int s) { return null; }
            public Typeface createFromResourcesFamilyXml(Context c, s.b_2 e, Resources r, int i) { return null; }
            public void applyTypeface(Typeface t) {}
            public Object loadFromCache(String k, w5.q_2 m) { return null; }
            public void storeInCache(Object f) {}
            public void scheduleLoad(String t, Runnable r) {}
            public void onInitialize() {}
            public void onReset() {}
            public void registerCallback(v7.f1_2 c) {}
            public boolean isSupported() { return true; }
            public f4.p_2 getResourceLoader() { return null; }
            public p5.a_2 getFontMetrics(l5.c_2 p) { return null; }
            public p5.d_2 getFontStyleInfo(l5.c_2 p) { return null; }
            public p5.t_2 createGlyphLayout(l5.c_2 p, p5.d_2 i) { return null; }
            public p5.u getTextRenderer() { return null; }
            public p5.x_2 getLayoutEngine() { return null; }
            public p5.y_2 getTextMeasurer() { return null; }
            public p5.u0_2 getTextShaper() { return null; }
        };
        // A real layout resource id yields a Typeface.
        Typeface font = api.createFromResourcesFontFile(context, res, com.example.mindloop.R.layout.widget_mindloop, "f", 0);
        assertNotNull(font);
        // This other resource id yields null instead of throwing.
        assertNull(api.createFromResourcesFontFile(context, res, 0x7f7f0000, "f", 0));
        // Nothing is left in the cache directory after either call.
        assertEquals(0, context.getCacheDir().list().length);
    }
}
