/*
 * Plain JUnit checks of static TypefaceCompatApi helpers with worked inputs: string formatting,
 * version parsing, number comparison and stepping, bit and byte tests, font matching, JSON
 * conversion, query condition predicates, context element lookup, config building, channel
 * registration and migration clean-up. Each test calls a helper directly and asserts exact
 * outputs, including the null, zero, empty and out-of-range cases.
 */
package app.typeface;

import static org.junit.Assert.*;

import io.flutter.embedding.engine.dart.DartExecutor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TypefaceCompatApiHelpersTest {
    /**
     * Name prefixes under which the channel setup methods register their handlers.
     */
    private static final String WV = "dev.flutter.pigeon.webview_flutter_android.WebView.";
    private static final String SSL = "dev.flutter.pigeon.webview_flutter_android.SslCertificate.";

    @Test
    public void formatTemplateAndSafeToString() {
        // Each %s takes the next argument in order, extra arguments are appended in brackets, and
        // a %s with no argument left stays as it is.
        assertEquals("x=1 [2, null]", TypefaceCompatApi.formatTemplate("x=%s", 1, 2, null));
        assertEquals("a and %s!", TypefaceCompatApi.formatTemplate("%s and %s!", "a"));
        assertEquals("null", TypefaceCompatApi.safeToString(null));
        // When toString throws, safeToString returns angle-bracketed text with the class name, the
        // identity hash in hex and the exception's class.
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        String s = TypefaceCompatApi.safeToString(bad);
        assertEquals("<" + bad.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(bad))
                + " threw java.lang.IllegalStateException>", s);
    }

    @Test
    public void parseVersion() {
        // Three numeric parts with an optional "-suffix" parse; two parts, blank text, null or a
        // leading letter give null, and a part too large for an int throws NumberFormatException.
        m3.h_2 v = TypefaceCompatApi.parseVersion("1.22.3-beta.1");
        assertEquals(Arrays.asList(1, 22, 3, "beta.1"), Arrays.asList(v.major, v.minor, v.patch, v.suffix));
        assertEquals("", TypefaceCompatApi.parseVersion("0.0.7").suffix);
        assertNull(TypefaceCompatApi.parseVersion("1.2"));
        assertNull(TypefaceCompatApi.parseVersion(" "));
        assertNull(TypefaceCompatApi.parseVersion(null));
        assertNull(TypefaceCompatApi.parseVersion("v1.2.3"));
        assertThrows(NumberFormatException.class, () -> TypefaceCompatApi.parseVersion("1.99999999999.0"));
    }

    @Test
    public void compareDoublesAndDoubleToLong() {
        // -0.0 and 0.0 compare equal, NaN sorts below every number, and two NaNs compare equal.
        assertEquals(-1, TypefaceCompatApi.compareDoubles(1, 2));
        assertEquals(1, TypefaceCompatApi.compareDoubles(2, 1));
        assertEquals(0, TypefaceCompatApi.compareDoubles(-0.0, 0.0));
        assertEquals(-1, TypefaceCompatApi.compareDoubles(Double.NaN, -1e300));
        assertEquals(1, TypefaceCompatApi.compareDoubles(-1e300, Double.NaN));
        assertEquals(0, TypefaceCompatApi.compareDoubles(Double.NaN, Double.NaN));
        // NaN sorts below Long.MIN_VALUE; -9.223372036854776E18 is exactly -2^63, equal to
        // MIN_VALUE, while +9.223372036854776E18 is 2^63, above MAX_VALUE; fractions compare by
        // exact value, so 2.5 is above 2 and below 3.
        assertEquals(-1, TypefaceCompatApi.compareDoubleToLong(Double.NaN, Long.MIN_VALUE));
        assertEquals(-1, TypefaceCompatApi.compareDoubleToLong(-1e19, Long.MIN_VALUE));
        assertEquals(0, TypefaceCompatApi.compareDoubleToLong(-9.223372036854776E18, Long.MIN_VALUE));
        assertEquals(1, TypefaceCompatApi.compareDoubleToLong(9.223372036854776E18, Long.MAX_VALUE));
        assertEquals(1, TypefaceCompatApi.compareDoubleToLong(2.5, 2));
        assertEquals(-1, TypefaceCompatApi.compareDoubleToLong(-2.5, -2));
        assertEquals(0, TypefaceCompatApi.compareDoubleToLong(2.0, 2));
        assertEquals(-1, TypefaceCompatApi.compareDoubleToLong(2.5, 3));
    }

    @Test
    public void roundDownToStep() {
        // The result is the last value reached from start by whole steps without passing end: 1,
        // 5, 9 gives 9 for end 10, and -11, -7 gives -7 for end -5; a start already past end gives
        // end, as 7 toward 5 gives 5.
        assertEquals(9, TypefaceCompatApi.roundDownToStep(1, 10, 4));
        assertEquals(9, TypefaceCompatApi.roundDownToStep(-3, 10, 4));
        assertEquals(-7, TypefaceCompatApi.roundDownToStep(-11, -5, 4));
        assertEquals(5, TypefaceCompatApi.roundDownToStep(7, 5, 4));
        // Negative steps walk downward in the same way: 10, 6, 2 gives 2 for end 1, and 10, 6, 2,
        // -2, -6 gives -6 for end -7; a step of zero is rejected with "Step is zero."
        assertEquals(2, TypefaceCompatApi.roundDownToStep(10, 1, -4));
        assertEquals(-6, TypefaceCompatApi.roundDownToStep(10, -7, -4));
        assertEquals(1, TypefaceCompatApi.roundDownToStep(-3, 1, -4));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> TypefaceCompatApi.roundDownToStep(1, 10, 0));
        assertEquals("Step is zero.", e.getMessage());
    }

    @Test
    public void bitIndexOfAndIsUtf8Start() {
        // Single-bit values 1 through 512 map to indexes 0 through 9; 0, a two-bit value such as
        // 3, and 1024 throw with the type in the message.
        int[] bits = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512};
        for (int i = 0; i < bits.length; i++) {
            assertEquals(i, TypefaceCompatApi.bitIndexOf(bits[i]));
        }
        for (int bad : new int[] {0, 3, 1024}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TypefaceCompatApi.bitIndexOf(bad));
            assertEquals("type needs to be >= FIRST and <= LAST, type=" + bad, e.getMessage());
        }
        // ASCII bytes and UTF-8 lead bytes count as starts; continuation bytes in the 0x80 to 0xBF
        // range do not.
        assertTrue(TypefaceCompatApi.isUtf8Start((byte) 'A'));
        assertTrue(TypefaceCompatApi.isUtf8Start((byte) 0xC3));
        assertTrue(TypefaceCompatApi.isUtf8Start((byte) 0xF0));
        assertFalse(TypefaceCompatApi.isUtf8Start((byte) 0xBF));
        assertFalse(TypefaceCompatApi.isUtf8Start((byte) 0x80));
    }

    /**
     * Builds a font entry with weight c and italic flag d.
     */
    private static w.j_2 font(int weight, boolean italic) {
        w.j_2 f = new w.j_2();
        f.c = weight;
        f.d = italic;
        return f;
    }

    @Test
    public void findBestMatch() {
        w.j_2 regular = font(400, false), regular2 = font(400, false), boldItalic = font(700, true), semi = font(600, false);
        w.j_2[] fonts = {semi, regular, boldItalic, regular2};
        // Styles 1 and 3 pick the italic 700-weight font, styles 0 and 2 pick regular ahead of the
        // identical regular2, so ties keep array order; without a 700-weight font style 1 takes
        // the 600 one, and an empty array gives null.
        assertSame(regular, TypefaceCompatApi.findBestMatch(fonts, 0));
        assertSame(boldItalic, TypefaceCompatApi.findBestMatch(fonts, 1));
        assertSame(boldItalic, TypefaceCompatApi.findBestMatch(fonts, 3));
        assertSame(regular, TypefaceCompatApi.findBestMatch(fonts, 2));
        assertSame(semi, TypefaceCompatApi.findBestMatch(new w.j_2[] {semi, regular}, 1));
        assertNull(TypefaceCompatApi.findBestMatch(new w.j_2[0], 0));
    }

    @Test
    public void toJsonValue() throws Exception {
        JSONArray array = new JSONArray();
        // null becomes JSONObject.NULL and a value already in JSON form is returned as the same
        // instance.
        assertSame(JSONObject.NULL, TypefaceCompatApi.toJsonValue(null));
        assertSame(array, TypefaceCompatApi.toJsonValue(array));
        Map<String, Object> map = new HashMap<>();
        map.put("list", Arrays.asList(1, "a", null, new int[] {2, 3}));
        map.put("n", new BigDecimal("1.50"));
        map.put("c", 'c');
        JSONObject json = (JSONObject) TypefaceCompatApi.toJsonValue(map);
        assertEquals("[1,\"a\",null,[2,3]]", json.getJSONArray("list").toString());
        // String-keyed maps become JSONObject and lists and int arrays become JSONArray; a
        // BigDecimal becomes its text with its scale kept, and a Character stays a Character.
        assertEquals("1.50", json.get("n"));
        assertEquals('c', json.get("c"));
        // A map with a non-string key, or an object of an unsupported type, converts to null.
        assertNull(TypefaceCompatApi.toJsonValue(Map.of(1, "x")));
        assertNull(TypefaceCompatApi.toJsonValue(new w.j_2()));
    }

    @Test
    public void arrayContainsAndBitFlagsConditions() {
        // On a matching field, ARRAY_CONTAINS_ANY matches a segment with k 3; a null operator
        // matches k 1 but not k 3, ARRAY_CONTAINS does not match k 1, and a null filter or another
        // field never matches.
        q5.d_2 segment = new q5.d_2();
        segment.j = "tags";
        segment.k = 3;
        n5.j_2 filter = new n5.j_2();
        filter.c = "tags";
        filter.a = n5.i_2.ARRAY_CONTAINS_ANY;
        assertTrue(TypefaceCompatApi.matchesArrayContainsCondition(filter, segment));
        assertFalse(TypefaceCompatApi.matchesArrayContainsCondition(null, segment));
        filter.a = null;
        assertFalse(TypefaceCompatApi.matchesArrayContainsCondition(filter, segment));
        segment.k = 1;
        assertTrue(TypefaceCompatApi.matchesArrayContainsCondition(filter, segment));
        filter.a = n5.i_2.ARRAY_CONTAINS;
        assertFalse(TypefaceCompatApi.matchesArrayContainsCondition(filter, segment));
        filter.c = "other";
        filter.a = null;
        assertFalse(TypefaceCompatApi.matchesArrayContainsCondition(filter, segment));

        // With the field matching, a=1 matches k=3 but not k=2, and a=2 matches k=2; another field
        // name never matches.
        n5.w_2 order = new n5.w_2();
        order.b = "tags";
        order.a = 1;
        assertTrue(TypefaceCompatApi.matchesBitFlagsCondition(order, segment));
        segment.k = 2;
        assertFalse(TypefaceCompatApi.matchesBitFlagsCondition(order, segment));
        order.a = 2;
        assertTrue(TypefaceCompatApi.matchesBitFlagsCondition(order, segment));
        order.b = "other";
        assertFalse(TypefaceCompatApi.matchesBitFlagsCondition(order, segment));
    }

    @Test
    public void removeMatchingElementAndGetIfMatching() {
        x8.y0_2 job = new x8.y0_2();
        // When the key matches, removeMatchingElement returns j8.h_2.j and getIfMatching returns
        // the job itself; for a different key they return the job and null.
        assertSame(j8.h_2.j, TypefaceCompatApi.removeMatchingElement(job, x8.q_2.k));
        assertSame(job, TypefaceCompatApi.removeMatchingElement(job, j8.d_2.j));
        assertSame(job, TypefaceCompatApi.getIfMatching(job, x8.q_2.k));
        assertNull(TypefaceCompatApi.getIfMatching(job, j8.d_2.j));
    }

    @Test
    public void createDefaultConfigFlagBits() {
        // With mask 1 the handler and migrations are kept and the scope context holds a new
        // x8.y0_2 and e9.d_2.l; mask 2 drops the handler, and mask 6 also swaps the migrations for
        // g0.a_2.k.
        a6.c_2 handler = new a6.c_2(0, null);
        i5.a_2 migrations = context -> List.of();
        g0.b_2 config = TypefaceCompatApi.createDefaultConfig("prefs", handler, migrations, 1);
        assertEquals("prefs", config.name);
        assertSame(handler, config.corruptionHandler);
        assertSame(migrations, config.produceMigrations);
        assertTrue(config.scope.context.a(x8.q_2.k) instanceof x8.y0_2);
        assertSame(e9.d_2.l, config.scope.context.a(j8.d_2.j));
        config = TypefaceCompatApi.createDefaultConfig("prefs", handler, migrations, 2);
        assertNull(config.corruptionHandler);
        assertSame(migrations, config.produceMigrations);
        config = TypefaceCompatApi.createDefaultConfig("prefs", handler, migrations, 6);
        assertNull(config.corruptionHandler);
        assertSame(g0.a_2.k, config.produceMigrations);
    }

    @Test
    public void webViewAndSslCertificateChannels() {
        DartExecutor messenger = new DartExecutor();
        t7.m_2 webView = new t7.m_2();
        webView.a = new q7.c0_2();
        webView.a.codec = new o7.u(2);
        TypefaceCompatApi.setUpWebViewChannels(messenger, webView);
        // Each WebView method name must map to its own t7.f0_2 handler bound to this api, with the
        // number after "=" as its kind; 23 names mean 23 handlers.
        String kinds = "pigeon_defaultConstructor=0 setDownloadListener=1 settings=2 setWebChromeClient=3 "
                + "setBackgroundColor=4 destroy=5 loadData=6 loadDataWithBaseUrl=7 loadUrl=8 postUrl=9 getUrl=10 "
                + "goForward=11 canGoBack=12 canGoForward=13 goBack=14 reload=15 clearCache=16 evaluateJavascript=17 "
                + "getTitle=18 setWebContentsDebuggingEnabled=19 setWebViewClient=20 addJavaScriptChannel=21 "
                + "removeJavaScriptChannel=22";
        for (String pair : kinds.split(" ")) {
            String[] p = pair.split("=");
            t7.f0_2 handler = (t7.f0_2) messenger.handlers.get(WV + p[0]);
            assertSame(webView, handler.api);
            assertEquals(pair, Integer.parseInt(p[1]), handler.kind);
        }
        assertEquals(23, messenger.handlers.size());
        t7.i0_2 ssl = new t7.i0_2();
        // The five SSL getters get t7.y_2 handlers with kinds 0 to 4, bringing the total to 28.
        TypefaceCompatApi.setUpSslCertificateChannels(messenger, ssl);
        String[] getters = {"getIssuedBy", "getIssuedTo", "getValidNotAfterMsSinceEpoch", "getValidNotBeforeMsSinceEpoch",
                "getX509Certificate"};
        for (int i = 0; i < getters.length; i++) {
            t7.y_2 handler = (t7.y_2) messenger.handlers.get(SSL + getters[i]);
            assertSame(ssl, handler.api);
            assertEquals(i, handler.kind);
        }
        assertEquals(28, messenger.handlers.size());
        // Passing a null api removes every channel the two setup calls registered.
        TypefaceCompatApi.setUpWebViewChannels(messenger, null);
        TypefaceCompatApi.setUpSslCertificateChannels(messenger, null);
        assertTrue(messenger.handlers.isEmpty());
    }

    @Test
    public void throwUnwrappedAndWrapCallback() {
        // throwUnwrapped does nothing for null or a plain value, and wrapCallback passes a g8.f_2
        // whose value is a g8.e holding the error; throwUnwrapped rethrows that same error
        // instance.
        TypefaceCompatApi.throwUnwrapped(null);
        TypefaceCompatApi.throwUnwrapped("value");
        o7.d_2 error = new o7.d_2();
        Object[] got = new Object[1];
        TypefaceCompatApi.wrapCallback(result -> got[0] = result, error);
        Object payload = ((g8.f_2) got[0]).value;
        assertSame(error, ((g8.e) payload).j);
        assertSame(error, assertThrows(o7.d_2.class, () -> TypefaceCompatApi.throwUnwrapped(payload)));
    }

    @Test
    public void newProxyAndCheckFinite() {
        // A null handler gives null; otherwise each call on the proxy goes to the handler with its
        // Method.
        assertNull(TypefaceCompatApi.newProxy(Runnable.class, null));
        List<String> calls = new ArrayList<>();
        Runnable r = (Runnable) TypefaceCompatApi.newProxy(Runnable.class, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        r.run();
        assertEquals(List.of("run"), calls);

        // Finite values, even Float.MAX_VALUE, pass; NaN and infinities throw with the given name
        // in the message.
        TypefaceCompatApi.checkFinite(Float.MAX_VALUE, "x");
        assertEquals("x must not be NaN",
                assertThrows(IllegalArgumentException.class, () -> TypefaceCompatApi.checkFinite(Float.NaN, "x")).getMessage());
        assertEquals("y must not be infinite", assertThrows(IllegalArgumentException.class,
                () -> TypefaceCompatApi.checkFinite(Float.NEGATIVE_INFINITY, "y")).getMessage());
    }

    /**
     * cleanUp logs its position in the shared log, then throws failure if one was given.
     */
    private static d0.g_2.Migration migration(boolean applies, List<String> log, RuntimeException failure) {
        return new d0.g_2.Migration() {
            public boolean shouldMigrate(Object data) { return applies; }
            public Object migrate(Object data) { return data; }
            public void cleanUp() {
                log.add(String.valueOf(log.size()));
                if (failure != null) throw failure;
            }
        };
    }

    @Test
    public void invokeAllRunsEveryCleanUpAndThrowsTheFirstFailure() {
        List<String> log = new ArrayList<>();
        RuntimeException first = new RuntimeException("1"), second = new RuntimeException("2");
        List<Object> migrations = List.of(migration(true, log, first), migration(false, log, null),
                migration(true, log, second), migration(true, log, null));
        Continuation<Unit> done = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) {}
        };
        // Four migrations yield three cleanUp entries, one of the four declining in shouldMigrate;
        // the later failure does not stop the remaining calls, and the first failure is thrown
        // with the second one attached as suppressed.
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> TypefaceCompatApi.invokeAll(migrations, transform -> transform.invoke("data"), done));
        assertSame(first, thrown);
        assertEquals(List.of(second), Arrays.asList(first.getSuppressed()));
        assertEquals(List.of("0", "1", "2"), log);
        // With no failure, invokeAll returns Unit.INSTANCE and logs one more cleanUp.
        assertSame(Unit.INSTANCE, TypefaceCompatApi.invokeAll(List.of(migration(true, log, null)), t -> t.invoke(""), done));
        assertEquals(4, log.size());
    }
}
