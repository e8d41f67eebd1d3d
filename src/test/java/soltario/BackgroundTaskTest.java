/*
 * Runs BackgroundTask, a Runnable whose job is chosen by its last constructor argument, directly
 * on the test thread for each kind. Kind 1 sets up a named app from options, 2 answers an
 * aggregate query, 3 converts a pipeline snapshot, 4 fetches a named query, and 5 runs
 * aggregations over a remote call channel. Kinds 6, 7, 8 and 42 pass WebView client callbacks to
 * Dart channels. Outcomes are read from a task source's task, from the Result callback, or from
 * recorded channel messages; for kind 5 the main looper is idled first.
 */
package soltario;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.function.BiFunction;

import k7.j_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    /**
     * Keeps the last outcome delivered: c stores a value and a stores an error. Neither one clears
     * the other, so a test that reuses the object resets error by hand.
     */
    static class Result implements j7.i_2 {
        Object value;
        Throwable error;

        @Override
        public void c(Object result) {
            value = result;
        }

        @Override
        public void a(Throwable e) {
            error = e;
        }
    }

    private Context context;
    private Result result;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        result = new Result();
    }

    private static k7.o_2 app(String name) {
        k7.o_2 app = new k7.o_2();
        app.a = name;
        return app;
    }

    @Test
    public void firebaseAppInit() {
        j7.f_2 options = new j7.f_2();
        options.a = "key";
        options.b = "app-id";
        options.d = "project";
        options.e = "auth.domain";
        t4.h_2 source = new t4.h_2();
        // Kind 1 completes the source's task with a map: the app name under a, and the options
        // under b with the app id in a, the key in b and the project in g.
        new BackgroundTask(new j7.d_2(context), options, "one", source, 1).run();
        j7.g_2 map = (j7.g_2) source.a.h;
        assertEquals("one", map.a);
        assertEquals("app-id", map.b.a);
        assertEquals("key", map.b.b);
        assertEquals("project", map.b.g);
        // The auth domain does not come back in the map; it is kept in the static map j7.d_2.l
        // under the app name.
        assertEquals("auth.domain", j7.d_2.l.get("one"));

        // A null key fails the task with "ApiKey must be set."; an empty app id fails with the
        // ApplicationId message, so an empty id counts as missing.
        options.a = null;
        source = new t4.h_2();
        new BackgroundTask(new j7.d_2(context), options, "two", source, 1).run();
        assertEquals("ApiKey must be set.", source.a.i.getMessage());
        options.a = "key";
        options.b = "";
        source = new t4.h_2();
        new BackgroundTask(new j7.d_2(context), options, "two", source, 1).run();
        assertEquals("ApplicationId must be set.", source.a.i.getMessage());
    }

    private static k7.g_2 agg(j_2 type, String field) {
        k7.g_2 q = new k7.g_2();
        q.a = type;
        q.b = field;
        return q;
    }

    @Test
    public void aggregateQuery() {
        k5.e query = new k5.e();
        k5.f_2 snapshot = new k5.f_2();
        snapshot.d = 3;
        snapshot.e.put("sum_a", 10L);
        snapshot.e.put("average_b", 2.5);
        // Settles the query's result with the snapshot: a count of 3, "sum_a" 10L and "average_b"
        // 2.5. The failing query below is settled with an exception through a instead.
        query.b.b(snapshot);
        // Answers keep the asked order. AVERAGE of b finds "average_b", 2.5; COUNT takes the
        // snapshot count 3 as 3.0; SUM of a turns 10L into 10.0. AVERAGE of c has no entry, so it
        // yields null rather than a failure.
        List<k7.g_2> asked = Arrays.asList(agg(j_2.AVERAGE, "b"), agg(j_2.COUNT, null), agg(j_2.SUM, "a"), agg(j_2.AVERAGE, "c"));
        new BackgroundTask(query, k7.i_2.SERVER, asked, result, 2).run();
        List<k7.h_2> out = (List<k7.h_2>) result.value;
        Object[][] expected = {{j_2.AVERAGE, "b", 2.5}, {j_2.COUNT, null, 3.0}, {j_2.SUM, "a", 10.0}, {j_2.AVERAGE, "c", null}};
        assertEquals(4, out.size());
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(expected[i], new Object[] {out.get(i).a, out.get(i).b, out.get(i).c});
        }

        // Any source other than SERVER is refused through the callback's error, and the message
        // names the source.
        new BackgroundTask(query, k7.i_2.CACHE, asked, result, 2).run();
        assertEquals("Unknown AggregateSource value: CACHE", result.error.getMessage());
        k5.e failing = new k5.e();
        failing.b.a(new IllegalStateException("offline"));
        result.error = null;
        new BackgroundTask(failing, k7.i_2.SERVER, asked, result, 2).run();
        // The query's own failure arrives wrapped, with the original "offline" exception as its
        // cause.
        assertEquals("offline", result.error.getCause().getMessage());
    }

    @Test
    public void pipeline() {
        k7.o_2 app = app("pipeline");
        // One result carries a reference id, a create time of 1000 ms, an update time of 2000 ms
        // and data; the other has only empty data.
        k5.z0_2 full = new k5.z0_2();
        full.e = new k5.z0_2.Ref("doc1");
        full.c = new b5.n_2(new Date(1000));
        full.d = new b5.n_2(new Date(2000));
        full.b = Map.of("x", 1);
        k5.z0_2 bare = new k5.z0_2();
        bare.b = Map.of();
        k5.w0_2 snapshot = new k5.w0_2();
        snapshot.k = Arrays.asList(full, bare);
        snapshot.j = new b5.n_2(new Date(3000));
        List<Object> stages = List.of("stage");
        // The function compares stages by reference and returns the snapshot only for this exact
        // list; any other list gets null.
        k7.e.a(app).c = (s, o) -> s == stages ? snapshot : null;
        new BackgroundTask(app, stages, Map.of(), result, 3).run();
        k7.w_2 out = (k7.w_2) result.value;
        // Timestamps come back as epoch milliseconds, and the results keep their order; a missing
        // reference or time becomes null instead of failing.
        assertEquals(3000L, (long) out.b);
        k7.v_2 first = out.a.get(0);
        assertEquals(Arrays.asList("doc1", 1000L, 2000L, Map.of("x", 1)), Arrays.asList(first.a, first.b, first.c, first.d));
        k7.v_2 second = out.a.get(1);
        assertEquals(Arrays.asList(null, null, null, Map.of()), Arrays.asList(second.a, second.b, second.c, second.d));

        // A null execution time fails the whole run with the non-null field message, even though
        // the results are present.
        snapshot.j = null;
        new BackgroundTask(app, stages, Map.of(), result, 3).run();
        assertEquals("Nonnull field \"executionTime\" is null.", result.error.getMessage());
    }

    @Test
    public void namedQuery() {
        k7.o_2 app = app("named");
        k5.c1_2 query = new k5.c1_2();
        k5.f1_2 snapshot = new k5.f1_2();
        query.a.b(snapshot);
        // Registers the query under "top"; kind 4 looks up the name given to it in this registry.
        k7.e.a(app).b.put("top", query);
        k7.u options = new k7.u();
        options.b = "estimate";
        new BackgroundTask(app, "top", result, options, 4).run();
        // The value pairs the very snapshot object with options.b, unchanged.
        kotlin.Pair<?, ?> sent = (kotlin.Pair<?, ?>) result.value;
        assertSame(snapshot, sent.getFirst());
        assertEquals("estimate", sent.getSecond());

        // A name that was never registered fails, with a message that starts "Named query has not
        // been found."
        new BackgroundTask(app, "other", result, options, 4).run();
        assertTrue(result.error.getMessage().startsWith("Named query has not been found."));
    }

    @Test
    public void aggregationOverChannel() {
        n5.q_2 client = new n5.q_2();
        t0.a1_2 remote = new t0.a1_2();
        // No datastore is attached yet, so the first run fails with code UNAVAILABLE once the main
        // looper has run.
        client.i.e = remote;
        n5.z_2 query = new n5.z_2();
        query.a = "order";
        k5.b1_2 aggs = new k5.b1_2();
        aggs.add(new k5.c_2(k5.t_2.a("a"), "sum"));
        aggs.add(new k5.b_2());
        // Asking for the same sum on "a" twice still sends three aggregations, because the
        // duplicate is dropped.
        aggs.add(new k5.c_2(k5.t_2.a("a"), "sum"));
        aggs.add(new k5.a_2(k5.t_2.a("b"), "average"));
        t4.h_2 out = new t4.h_2();
        new BackgroundTask(client, query, aggs, out, 5).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(k5.g0_2.UNAVAILABLE, ((k5.h0_2) out.a.i).a);

        w5.e queue = new w5.e();
        // The queue runs each task inline, so the whole remote call finishes inside run() and the
        // looper idle below.
        queue.a = Runnable::run;
        Object[] sent = new Object[2];
        t4.h_2 channel = new t4.h_2();
        // The fake channel records the method and the request, and answers with one response. In
        // it, aggregate_1 is 5, aggregate_2 is 3 and aggregate_3 is 1.5; these map back to the
        // aliases "sum_a", "count" and "average_b".
        channel.b((BiFunction<e4.m_2, Object, List<?>>) (method, request) -> {
            sent[0] = method;
            sent[1] = request;
            e6.z0_2 response = new e6.z0_2();
            response.a.putAll(Map.of("aggregate_1", 5, "aggregate_2", 3, "aggregate_3", 1.5));
            return List.of(response);
        });
        i.e0 calls = new i.e0();
        calls.b = channel.a;
        calls.c = queue;
        v5.k_2 datastore = new v5.k_2();
        // This database path becomes the request's parent, checked below as request.a.
        datastore.a = new r1.t_2("projects/p/databases/d");
        datastore.b = queue;
        datastore.c = new v5.r();
        datastore.c.a = queue;
        datastore.c.d = calls;
        remote.f = datastore;
        remote.b = true;
        out = new t4.h_2();
        new BackgroundTask(client, query, aggs, out, 5).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("sum_a", 5, "count", 3, "average_b", 1.5), out.a.h);
        assertEquals("google.firestore.v1.Firestore/RunAggregationQuery", ((e4.m_2) sent[0]).f);
        e6.y0_2 request = (e6.y0_2) sent[1];
        assertEquals("projects/p/databases/d", request.a);
        // The structured query goes into the request as the same object, and it now holds the
        // collection "order".
        assertSame(query.d, request.b.a.a);
        assertEquals("order", query.d.a);
        List<e6.g1_2> list = request.b.b;
        assertEquals(3, list.size());
        // The request holds the aggregations in asked order with ids aggregate_1 to aggregate_3.
        // The first kind is the sum over field "a", and the third is the average over field "b".
        Class<?>[] kinds = {e6.f1_2.class, e6.d1_2.class, e6.b1_2.class};
        for (int i = 0; i < 3; i++) {
            assertEquals("aggregate_" + (i + 1), list.get(i).b);
            assertEquals(kinds[i], list.get(i).a.getClass());
        }
        assertEquals("a", ((e6.f1_2) list.get(0).a).a.a);
        assertEquals("b", ((e6.b1_2) list.get(2).a).a.a);
    }

    @Test
    public void webViewClientCallbacks() {
        // Each handler records the channel name, the message and the reply object, and it never
        // replies.
        String prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        String[] names = {"onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"};
        DartExecutor dart = new DartExecutor();
        List<Object[]> sent = new ArrayList<>();
        for (String name : names) {
            dart.setMessageHandler(prefix + name, (m, r) -> sent.add(new Object[] {name, m, r}));
        }
        q7.c0_2 registrar = new q7.c0_2();
        registrar.l = dart;
        t7.c_2 manager = new t7.c_2();
        registrar.m = manager;
        t7.s0_2 client = new t7.s0_2();
        client.a = new t7.i_2();
        client.a.a = registrar;
        WebView view = new WebView(context);
        // Every call on this proxy answers whether its first argument is the proxy itself. For
        // equals, this lets the list comparison below match the request.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == (a == null ? null : a[0]));
        // Each row holds the kind, the callback's two arguments and the value expected in the
        // reply's field a.
        Object[][] cases = {
            {6, Message.obtain(), Message.obtain(), 12},
            {7, new SslErrorHandler(), new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://x"), 13},
            {8, request, new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return 0;
                }

                @Override
                public CharSequence getDescription() {
                    return "";
                }
            }, 9},
            {42, request, new WebResourceResponse("text/html", "utf-8", null), 2},
        };
        // The client has no entry in manager.b yet, so none of the four kinds sends anything.
        for (Object[] c : cases) {
            new BackgroundTask(client, view, c[1], c[2], (int) c[0]).run();
        }
        assertTrue(sent.isEmpty());

        // With the client mapped to 1, each kind sends to the channel of the same index in names.
        manager.b.put(client, 1L);
        for (int i = 0; i < 4; i++) {
            Object[] c = cases[i];
            new BackgroundTask(client, view, c[1], c[2], (int) c[0]).run();
            assertEquals(names[i], sent.get(i)[0]);
            // The message lists the client, the view and the callback's two arguments, in that
            // order.
            assertEquals(Arrays.asList(client, view, c[1], c[2]), sent.get(i)[1]);
            assertEquals(c[3], ((t7.e0) sent.get(i)[2]).a);
        }
    }
}
