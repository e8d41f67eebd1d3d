/*
 * Runs one of nine background jobs chosen by caseIndex, and each job takes its inputs from the
 * four untyped fields by casting them to its own types. Case 0 writes PDF bytes to a cache file
 * and renders the chosen pages to bitmaps. It posts each page's pixels and then one final result
 * to the main looper through PageRasterizedNotifier and ResultNotifier. Cases 1 to 5 set up an app
 * on the Firebase plugin's thread pool or run aggregate, pipeline, named-query and
 * RunAggregationQuery requests, reporting through the completion object passed in one of the
 * fields. Cases 6, 7, 8 and the default forward WebViewClient callbacks over Flutter pigeon
 * message channels.
 */
package soltario;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import b5.j_2;
import b5.n_2;

import com.google.protobuf.d0_2;

import e4.m_2;

import e6.d1_2;
import e6.f0_2;
import e6.g1_2;
import e6.h2_2;
import e6.i1_2;
import e6.o2_2;
import e6.x1_2;
import e6.y0_2;

import f4.u;

import i.e0;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import j1.h0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import k5.b1_2;
import k5.c1_2;
import k5.f1_2;
import k5.g0_2;
import k5.h1_2;
import k5.t_2;
import k5.w0_2;
import k5.z0_2;

import k7.i_2;
import k7.o_2;
import k7.v_2;
import k7.w_2;

import n5.i0_2;
import n5.q_2;
import n5.z_2;

import q7.c0_2;

import t0.a1_2;

import t7.s0_2;

import v5.k_2;
import v5.r;

import v7.x0_2;

// Runs one of several posted jobs, selected by caseIndex, on up to four captured values.
public final class BackgroundTask implements Runnable {
    /**
     * Picks the job in run(): 0 through 8 name explicit cases, and every other value, negative
     * ones included, falls to the default branch that forwards the HTTP-error callback.
     */
    public final int caseIndex;
    /**
     * The four inputs mean different things in each case, and each case casts them to its own
     * types, so a mismatched object fails with ClassCastException when run() reaches that cast
     * rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * caseIndex comes last in the parameter list, while the job's inputs go in as first to fourth
     * in the order each case reads them.
     */
    public BackgroundTask(
            Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                {
                    // Inputs for rendering are the plugin that receives results, the whole PDF as
                    // bytes, an optional list of page indices and the scale factor applied to each
                    // page's size.
                    final PrintPlugin printPlugin = (PrintPlugin) first;
                    byte[] document = (byte[]) second;
                    ArrayList pages = (ArrayList) third;
                    Double scale = (Double) fourth;
                    String errorMessage = null;
                    File temp = null;
                    FileInputStream input = null;
                    ParcelFileDescriptor fileDescriptor = null;
            
                    // Render pdf pages using Android SDK classes

                    try {
                        // PdfRenderer reads from a seekable file descriptor, so the byte array is
                        // first written out to a temporary file in the app's cache directory.
                        temp = File.createTempFile("printing", null, printPlugin.context.getCacheDir());
                        try (FileOutputStream fos = new FileOutputStream(temp)) {
                            fos.write(document);
                        }

                        input = new FileInputStream(temp);
                        // dup gives the renderer its own descriptor for the same open file, and
                        // the renderer is built from that copy while input keeps the original.
                        fileDescriptor = ParcelFileDescriptor.dup(input.getFD());
                        PdfRenderer renderer = new PdfRenderer(fileDescriptor);

                        // Deleting the file now only removes its name; the open descriptors keep
                        // its contents readable for rendering, and a failed delete is logged but
                        // not treated as an error.
                        if (!temp.delete()) {
                            Log.e("PDF", "Unable to delete temporary file");
                        }

                        // With no page list, every page is rendered in order. With a list, only
                        // the listed indices are rendered, in list order and repeats included, so
                        // [2, 0] renders page 2 and then page 0.
                        int count = pages != null ? pages.size() : renderer.getPageCount();
                        for (int i = 0; i < count; ++i) {
                            PdfRenderer.Page page = renderer.openPage(pages == null ? i : (int) pages.get(i));

                            // Pixel size is the page size times scale, truncated toward zero. A
                            // 612 by 792 page at scale 2.0 gives 1224 by 1584, and a 595-wide page
                            // at 1.5 gives 892.5, kept as 892.
                            int width = Double.valueOf(page.getWidth() * scale).intValue();
                            int height = Double.valueOf(page.getHeight() * scale).intValue();
                            Matrix matrix = new Matrix();
                            // The same factor scales the page content, so it fills the enlarged
                            // bitmap exactly.
                            matrix.setScale(scale.floatValue(), scale.floatValue());
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            // A null clip means the whole bitmap is drawn. Each page is closed
                            // before the next is opened, since the renderer allows only one open
                            // page at a time.
                            page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();
                            // ARGB_8888 stores four bytes per pixel, so the buffer holds exactly
                            // the bitmap: 4 × 1224 × 1584 = 7,755,264 bytes for the page in the
                            // example above.
                            ByteBuffer buf = ByteBuffer.allocate(4 * width * height);
                            bitmap.copyPixelsToBuffer(buf);
                            // The pixels now live in buf, so the bitmap memory is released before
                            // the next page is rendered.
                            bitmap.recycle();

                            // Handoff back to UI
                            final Handler handler = new Handler(Looper.getMainLooper());
                            // Each page goes to the main looper as its own message. Messages
                            // posted from this thread to the same looper run in posting order, so
                            // every page notification reaches the plugin before the final result
                            // posted below.
                            handler.post(new PageRasterizedNotifier(printPlugin, buf, width, height));
                        }

                        // On success both are closed here, before finally runs.
                        renderer.close();
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Pages posted before the failure stay posted, and the failure is reported
                        // after them.
                        errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
                    } finally {
                        // After a failure part way, the cache file, the input and the descriptor
                        // are released here; after success this finds them already released.
                        if (temp != null) temp.delete();
                        try {
                            if (input != null) input.close();
                            if (fileDescriptor != null) fileDescriptor.close();
                        } catch (IOException ignored) {
                        }
                    }

                    // Handoff back to UI
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // This is posted whether rendering succeeded or not. errorMessage stays null
                    // on success and holds the IOException's message, or its text, otherwise.
                    handler.post(new ResultNotifier(printPlugin, errorMessage, 0));
                    break;
                }
            case 1:
                {
                    // Inputs are the plugin core object, the option values, the name to register
                    // the app under, and the completion object that receives either the resulting
                    // map or the exception.
                    j7.d_2 firebaseCore = (j7.d_2) first;
                    j7.f_2 firebaseOptions = (j7.f_2) second;
                    String appName = (String) third;
                    t4.h_2 taskCompletionSource = (t4.h_2) fourth;
                    try {
                        // The first two checks take option fields a and b with messages requiring
                        // an api key and an application id. Any exception they throw is caught
                        // below and passed to taskCompletionSource.a.
                        u.c(
                                firebaseOptions.a,
                                "ApiKey must be set.");
                        u.c(
                                firebaseOptions.b,
                                "ApplicationId must be set.");
                        // The constructor gets field b before field a, the reverse of the order of
                        // the checks above.
                        j_2 firebaseAppOptions =
                                new j_2(
                                        firebaseOptions.b,
                                        firebaseOptions.a,
                                        firebaseOptions.f,
                                        firebaseOptions.i,
                                        firebaseOptions.c,
                                        firebaseOptions.g,
                                        firebaseOptions.d);

                        try {
                            Looper.prepare();
                        } catch (Exception e) {
                            // ignored ... throws only if already prepared
                        }

                        // Option e is stored in the static map j7.d_2.l under the app name only
                        // when it is present; when it is absent, nothing is written under that
                        // name.
                        if (firebaseOptions.e != null) {
                            j7.d_2.l.put(
                                    appName, firebaseOptions.e);
                        }
            
                        b5.h_2 firebaseApp =
                                b5.h_2.i(firebaseCore.j, firebaseAppOptions, appName);
            
                        // A second completion object is created for the setup that j7.c_2 runs on
                        // the plugin's cached thread pool. Its task, taken through a.a_2.f,
                        // supplies the map that completes the caller's task.
                        t4.h_2 initializationTcs = new t4.h_2();
                        FlutterFirebasePlugin.cachedThreadPool.execute(
                                new j7.c_2(firebaseCore, firebaseApp, initializationTcs));

                        j7.g_2 firebaseAppMap = (j7.g_2) a.a_2.f(initializationTcs.a);
                        taskCompletionSource.b(firebaseAppMap);
                    } catch (Exception e) {
                        // Any exception from the checks, the app creation or the pooled setup ends
                        // here, so the failure reaches the caller through taskCompletionSource.a
                        // instead of leaving run().
                        taskCompletionSource.a(e);
                    }
                    break;
                }
            case 2:
                {
                    // Inputs are the aggregate query to run, the source it must be read from, the
                    // list of requested aggregates and the reply object.
                    k5.e aggregateQuery = (k5.e) first;
                    i_2 source = (i_2) second;
                    List aggregateQueries = (List) third;
                    j7.i_2 result = (j7.i_2) fourth;
                    try {
                        // Only the source with ordinal 0 is accepted. Any other value throws here,
                        // before the query runs, and reaches result through the catch below.
                        if (source.ordinal() != 0) {
                            throw new IllegalArgumentException("Unknown AggregateSource value: " + source);
                        }
                        // One snapshot serves every requested aggregate, and the loop reads each
                        // value out of it.
                        k5.f_2 aggregateQuerySnapshot = (k5.f_2) a.a_2.f(aggregateQuery.a());

                        List<k7.h_2> aggregateResults = new ArrayList<>();

                        for (k7.g_2 query : (List<k7.g_2>) aggregateQueries) {
                            // Ordinals 0, 1 and 2 map to count, sum and average. An entry with any
                            // other ordinal adds nothing, so the reply can be shorter than the
                            // request list; the entries that are added keep request order.
                            switch (query.a.ordinal()) {
                                case 0:
                                    {
                                        k7.h_2 countResult = new k7.h_2();
                                        countResult.a = k7.j_2.COUNT;
                                        countResult.b = null;
                                        // The count is sent as a double with no field, so a count
                                        // of 12 goes out as 12.0.
                                        countResult.c = (double) aggregateQuerySnapshot.a();
                                        aggregateResults.add(countResult);
                                        break;
                                    }
                                case 1:
                                    {
                                        // The sum is looked up by the field named in query.b
                                        // together with the label "sum". A missing value makes
                                        // requireNonNull throw, which drops the whole reply and
                                        // reports the error instead.
                                        Object sum = aggregateQuerySnapshot.b(new k5.c_2(t_2.a(query.b), "sum"));
                                        Objects.requireNonNull(sum);
                                        // Whatever Number type the sum arrives as is widened to
                                        // double, so an integer sum of 7 is sent as 7.0.
                                        Double theSum = ((Number) sum).doubleValue();
                                        k7.h_2 sumResult = new k7.h_2();
                                        sumResult.a = k7.j_2.SUM;
                                        sumResult.b = query.b;
                                        sumResult.c = theSum;
                                        aggregateResults.add(sumResult);
                                        break;
                                    }
                                case 2:
                                    {
                                        Number average = (Number) aggregateQuerySnapshot.c(new k5.a_2(t_2.a(query.b), "average"));
                                        // Unlike the sum, a missing average is allowed and sent as
                                        // a null value rather than failing the call.
                                        Double theAverage = average == null ? null : average.doubleValue();
                                        k7.h_2 averageResult = new k7.h_2();
                                        averageResult.a = k7.j_2.AVERAGE;
                                        averageResult.b = query.b;
                                        averageResult.c = theAverage;
                                        aggregateResults.add(averageResult);
                                        break;
                                    }
                            }
                        }

                        // The list is sent once, after every requested entry has been read.
                        result.c(aggregateResults);

                    } catch (Exception e) {
                        m4.g_2.E(result, e);
                    }
                    break;
                }
            case 3:
                {
                    // Inputs are the database handle, the pipeline stages, their options and the
                    // reply object.
                    o_2 firebaseFirestore = (o_2) first;
                    List pipelineStages = (List) second;
                    Map options = (Map) third;
                    j7.i_2 result = (j7.i_2) fourth;
                    try {
                        // f0_2.r runs the stages with the options against the instance from
                        // k7.e.a. It yields a snapshot whose k list holds the results and whose j
                        // field holds the execution time.
                        w0_2 pipelineSnapshot = f0_2.r(k7.e.a(firebaseFirestore), pipelineStages, options);

                        ArrayList<v_2> serializedResults = new ArrayList();
                        for (z0_2 pipelineResult : pipelineSnapshot.k) {
                            // Document id, create time and update time are each optional, and a
                            // missing one stays null in the serialized result instead of failing.
                            String docId = null;
                            if (pipelineResult.e != null) {
                                docId = pipelineResult.e.d();
                            }
                            Long createTime = null;
                            if (pipelineResult.c != null) {
                                // Timestamps are sent as the millisecond count from getTime() on
                                // what b() returns.
                                createTime = pipelineResult.c.b().getTime();
                            }

                            Long updateTime = null;
                            if (pipelineResult.d != null) {
                                updateTime = pipelineResult.d.b().getTime();
                            }

                            // The result's data fields are converted by pipelineResult.a.A, given
                            // pipelineResult.b.
                            HashMap<String, Object> documentFromStream = pipelineResult.a.A(pipelineResult.b);

                            v_2 serializedResult = new v_2();
                            serializedResult.a = docId;
                            serializedResult.b = createTime;
                            serializedResult.c = updateTime;
                            serializedResult.d = documentFromStream;

                            serializedResults.add(serializedResult);
                        }

                        n_2 executionTimestamp = pipelineSnapshot.j;

                        Long executionTime = null;
                        if (executionTimestamp != null) {
                            executionTime = executionTimestamp.b().getTime();
                        }

                        w_2 response = new w_2();
                        response.a = serializedResults;
                        // Execution time is required in the reply. When it is absent, the
                        // exception is thrown only after all results were serialized, and the
                        // catch sends it as an error, so none of those results are delivered.
                        if (executionTime == null) {
                            throw new IllegalStateException("Nonnull field \"executionTime\" is null.");
                        }
                        response.b = executionTime;

                        result.c(response);
                    } catch (Exception e) {
                        m4.g_2.E(result, e);
                    }
                    break;
                }
            case 4:
                {
                    // Inputs are the database handle, the name of the query to look up, the reply
                    // object and the options. Field a of the options goes through a_2.z into
                    // namedQuery.c, and field b goes through a_2.y into the conversion by a_2.J.
                    o_2 firebaseFirestore = (o_2) first;
                    String queryName = (String) second;
                    j7.i_2 result = (j7.i_2) third;
                    k7.u options = (k7.u) fourth;
                    try {
                        c1_2 namedQuery =
                                (c1_2)
                                        a.a_2.f(
                                                k7.e.a(firebaseFirestore)
                                                        .f(queryName));
                        // A lookup that yields null is reported through result.a with a
                        // NullPointerException carrying the loadBundle() hint, not through the
                        // m4.g_2.E route that other failures take.
                        if (namedQuery != null) {
                            f1_2 querySnapshot = (f1_2)
                                    a.a_2.f(
                                            namedQuery.c(android.support.v4.media.session.a_2.z(options.a)));

                            result.c(android.support.v4.media.session.a_2.J(querySnapshot,
                                    android.support.v4.media.session.a_2.y(options.b)));

                        } else {
                            result.a(
                                    new NullPointerException(
                                            "Named query has not been found. Please check it has been loaded properly via loadBundle()."));
                        }
                    } catch (Exception e) {
                        m4.g_2.E(result, e);
                    }
                    break;
                }
            case 5:
                {
                    // Inputs are the plugin object whose i.e holds the state checked below, the
                    // query, the list of aggregates to compute and the completion object that
                    // receives the outcome.
                    q_2 firebaseFirestorePlugin = (q_2) first;
                    z_2 query = (z_2) second;
                    ArrayList aggregateQueries = (b1_2) third;
                    t4.h_2 result = (t4.h_2) fourth;
                    t4.g_2 resultTask;
                    a1_2 state = (a1_2) firebaseFirestorePlugin.i.e;
                    if (state.b) {
                        k_2 p = (k_2) state.f;
                        r1.t_2 serializer = p.a;
                        i0_2 target;
                        // The target is resolved once and cached on the query
                        synchronized (query) {
                            if (query.d == null) {
                                query.d = query.i(query.a);
                            }
                            target = query.d;
                        }
                        // The serializer turns the cached target into queryTarget. That object
                        // supplies both the structured query copied into the aggregation request
                        // and, further down, the parent path of the request.
                        o2_2 queryTarget = serializer.A(target);
                        HashMap<String, String> indexToAggIdMap = new HashMap<>();

                        // Every write into a builder's k is preceded by d() on that builder, and
                        // b() is called only after all writes are done. A field added here should
                        // follow the same pairing.
                        d0_2 builder = i1_2.w();
                        h2_2 structuredQuery = queryTarget.y();
                        builder.d();
                        i1_2.u((i1_2) builder.k, structuredQuery);

                        List<g1_2> aggregations = new ArrayList<>();
                        HashSet<String> aliases = new HashSet<>();
                        int index = 1;
                        // Aggregates whose alias was already seen are skipped, and index advances
                        // only for kept entries, so the names stay contiguous. For example,
                        // aliases count, total, count yield aggregate_1 for count and aggregate_2
                        // for total, and the third entry is dropped.
                        for (Object item : aggregateQueries) {
                            k5.d_2 aggQuery = (k5.d_2) item;
                            String alias = aggQuery.c;
                            if (aliases.contains(alias)) {
                                continue;
                            }

                            aliases.add(alias);
                            String indexStr = "aggregate_" + index++;
                            // Each generated name is set on its aggregation below and mapped back
                            // to the caller's alias. The map goes to the continuation created at
                            // the end of this branch.
                            indexToAggIdMap.put(indexStr, alias);

                            d0_2 aggregationBuilder = g1_2.y();

                            // A field reference is built from aggQuery.a() for every entry. Only
                            // the sum and average branches attach it; count uses d1_2.u() alone.
                            d0_2 fieldReferenceBuilder = x1_2.x();
                            String fieldPath = aggQuery.a();
                            fieldReferenceBuilder.d();
                            x1_2.u((x1_2) fieldReferenceBuilder.k, fieldPath);
                            x1_2 fieldReference = (x1_2) fieldReferenceBuilder.b();

                            if (aggQuery instanceof k5.b_2) {
                                d1_2 count = d1_2.u();
                                aggregationBuilder.d();
                                g1_2.u((g1_2) aggregationBuilder.k, count);
                            } else if (aggQuery instanceof k5.c_2) {
                                d0_2 sumBuilder = e6.f1_2.v();
                                sumBuilder.d();
                                e6.f1_2.u((e6.f1_2) sumBuilder.k, fieldReference);
                                e6.f1_2 sum = (e6.f1_2) sumBuilder.b();
                                aggregationBuilder.d();
                                g1_2.v((g1_2) aggregationBuilder.k, sum);

                            } else if (aggQuery instanceof k5.a_2) {
                                d0_2 avgBuilder = e6.b1_2.v();
                                avgBuilder.d();
                                e6.b1_2.u((e6.b1_2) avgBuilder.k, fieldReference);
                                e6.b1_2 avg = (e6.b1_2) avgBuilder.b();
                                aggregationBuilder.d();
                                g1_2.w((g1_2) aggregationBuilder.k, avg);
                            } else {
                                i6.d_2.c("Unsupported aggregation");
                                return;
                            }
                            aggregationBuilder.d();
                            g1_2.x((g1_2) aggregationBuilder.k, indexStr);
                            aggregations.add((g1_2) aggregationBuilder.b());
                        }
                        builder.d();
                        i1_2.v((i1_2) builder.k, aggregations);

                        i1_2 aggregationQuery = (i1_2) builder.b();

                        // The request joins the parent path from queryTarget with the aggregation
                        // query just built.
                        d0_2 configBuilder = y0_2.x();
                        String parent = queryTarget.x();
                        configBuilder.d();
                        y0_2.u((y0_2) configBuilder.k, parent);
                        configBuilder.d();
                        y0_2.v((y0_2) configBuilder.k, aggregationQuery);

                        r channel = p.c;
                        // The method descriptor is built once and shared in the static f0_2.d. The
                        // second null check inside the class lock stops two threads that both saw
                        // null from each building one.
                        m_2 requestMethod = f0_2.d;

                        if (requestMethod == null) {
                            synchronized (f0_2.class) {
                                requestMethod = f0_2.d;
                                if (requestMethod == null) {
                                    p5.m_2 messageBuilder =
                                            m_2.d();
                                    // The descriptor is a server-streaming call named
                                    // RunAggregationQuery on google.firestore.v1.Firestore, with
                                    // c8.b_2 wrappers around y0_2.w() for requests and e6.z0_2.u()
                                    // for responses.
                                    messageBuilder.m = x0_2.SERVER_STREAMING;
                                    messageBuilder.n = m_2.a("google.firestore.v1.Firestore", "RunAggregationQuery");
                                    messageBuilder.j = true;
                                    y0_2 requestToBuild = y0_2.w();
                                    messageBuilder.k = new c8.b_2(requestToBuild);
                                    messageBuilder.l = new c8.b_2(e6.z0_2.u());
                                    m_2 built = messageBuilder.d();
                                    f0_2.d = built;
                                    requestMethod = built;
                                }
                            }
                        }

                        y0_2 request = (y0_2) configBuilder.b();
                        t4.h_2 streamResult = new t4.h_2();
                        // The call is chained on the task held in callProvider.b. First a6.d_2
                        // with code 19 is given the method, then h0_2 with code 8 is given the
                        // channel, streamResult and the request. streamResult's task is then
                        // continued on p.b.a by a6.d_2 with code 18 and the alias map.
                        e0 callProvider = channel.d;
                        ((t4.o_2) callProvider.b)
                                .f(((w5.e) callProvider.c).a, new a6.d_2(19, callProvider, requestMethod))
                                .b(channel.a.a, new h0_2(channel, streamResult, request, 8));
                        resultTask =
                                streamResult.a.e(
                                        p.b.a,
                                        new a6.d_2(18, p, indexToAggIdMap));
                    } else {
                        // When state.b is false, no request is built, and resultTask comes from
                        // a.a_2.N with a k5.h0_2 carrying the UNAVAILABLE code.
                        resultTask = a.a_2.N(new k5.h0_2("Failed to get result from server.", g0_2.UNAVAILABLE));
                    }

                    // Both registrations use the same executor and wrap the same result in an
                    // n5.n_2, so the outcome of resultTask, from either branch, is delivered to
                    // result through them.
                    n5.n_2 listener = new n5.n_2(result);
                    t4.o_2 task = (t4.o_2) resultTask;
                    v.a_2 executor = t4.i_2.a;
                    task.d(executor, listener);
                    task.c(executor, new n5.n_2(result));
                    break;
                }
            case 6:
                {
                    // Inputs are the client wrapper, the WebView and the two Message objects of
                    // onFormResubmission, which are forwarded over the Flutter messenger
                    // unchanged.
                    s0_2 _this = (s0_2) first;
                    WebView webView = (WebView) second;
                    Message arg_message = (Message) third;
                    Message arg_resubmitMsg = (Message) fourth;
                    t7.i_2 instanceManager = _this.a;
                    h1_2 arg_callback =
                            new h1_2(
                                    23);
                    // getClass() on each value throws NullPointerException for a null one, so all
                    // four must be present before anything is sent.
                    instanceManager.getClass();
                    webView.getClass();
                    arg_message.getClass();
                    arg_resubmitMsg.getClass();

                    c0_2 instanceRegistry = instanceManager.a;
                    instanceRegistry.getClass();

                    // Only a wrapper found by instanceRegistry.m.d is forwarded. Otherwise a
                    // t7.a_2 naming the missing instance is created, and nothing is sent on the
                    // channel.
                    if (!((t7.c_2) instanceRegistry.m).d(_this)) {
                        new t7.a_2("missing-instance-error",
                                        "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                                        "");
                        break;
                    } else {

                        io.flutter.plugin.common.BinaryMessenger binaryMessenger = (io.flutter.plugin.common.BinaryMessenger) instanceRegistry.l;
                        e7.m_2 messageCodec = instanceRegistry.a();

                        String channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission";
                        // The channel name ends in the callback's name and uses the registry's
                        // messenger and codec. The other callbacks build the same kind of channel,
                        // differing only in name, values and reply code.
                        d0.m_2 channel = new d0.m_2(binaryMessenger, channelName, messageCodec, null, 3);

                        // The values go as one list in this fixed order: wrapper, WebView, then
                        // the callback's two arguments.
                        List<?> inputs = kotlin.collections.CollectionsKt.listOf(_this, webView, arg_message, arg_resubmitMsg);

                        // The reply handler t7.e0 gets code 12 here together with the shared
                        // h1_2(23) callback; the later callbacks use codes 13, 9 and 2.
                        t7.e0 reply = new t7.e0(
                                12, arg_callback);

                        channel.K(inputs, reply);
                    }

                    break;
                }
            case 7:
                {
                    s0_2 _this = (s0_2) first;
                    // Same steps as the form-resubmission case, carrying the SSL error handler and
                    // error for onReceivedSslError, with reply code 13.
                    WebView webView = (WebView) second;
                    SslErrorHandler arg_handler = (SslErrorHandler) third;
                    SslError arg_error = (SslError) fourth;
                    t7.i_2 instanceManager = _this.a;
                    h1_2 arg_callback =
                            new h1_2(
                                    23);
                    instanceManager.getClass();
                    webView.getClass();
                    arg_handler.getClass();
                    arg_error.getClass();

                    c0_2 instanceRegistry = instanceManager.a;
                    instanceRegistry.getClass();

                    if (!((t7.c_2) instanceRegistry.m).d(_this)) {
                        new t7.a_2("missing-instance-error",
                                        "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                                        "");
                        break;
                    } else {

                        io.flutter.plugin.common.BinaryMessenger binaryMessenger = (io.flutter.plugin.common.BinaryMessenger) instanceRegistry.l;
                        e7.m_2 messageCodec = instanceRegistry.a();

                        String channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError";
                        d0.m_2 channel = new d0.m_2(binaryMessenger, channelName, messageCodec, null, 3);

                        List<?> inputs = kotlin.collections.CollectionsKt.listOf(_this, webView, arg_handler, arg_error);

                        t7.e0 reply = new t7.e0(
                                13, arg_callback);

                        channel.K(inputs, reply);
                    }

                    break;
                }
            case 8:
                {
                    s0_2 _this = (s0_2) first;
                    // Same steps again, carrying the request and error for onReceivedRequestError,
                    // with reply code 9.
                    WebView webView = (WebView) second;
                    WebResourceRequest arg_request = (WebResourceRequest) third;
                    WebResourceError arg_error = (WebResourceError) fourth;
                    t7.i_2 instanceManager = _this.a;
                    h1_2 arg_callback =
                            new h1_2(
                                    23);
                    instanceManager.getClass();
                    webView.getClass();
                    arg_request.getClass();
                    arg_error.getClass();
                    c0_2 instanceRegistry = instanceManager.a;
                    instanceRegistry.getClass();

                    if (!((t7.c_2) instanceRegistry.m).d(_this)) {
                        new t7.a_2("missing-instance-error",
                                        "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                                        "");
                        break;
                    } else {

                        io.flutter.plugin.common.BinaryMessenger binaryMessenger = (io.flutter.plugin.common.BinaryMessenger) instanceRegistry.l;
                        e7.m_2 messageCodec = instanceRegistry.a();


                        String channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError";
                        d0.m_2 channel = new d0.m_2(binaryMessenger, channelName, messageCodec, null, 3);

                        List<?> inputs = kotlin.collections.CollectionsKt.listOf(_this, webView, arg_request, arg_error);

                        t7.e0 reply = new t7.e0(
                                9, arg_callback);

                        channel.K(inputs, reply);
                    }

                    break;
                }
            // Any caseIndex not matched above lands here and forwards onReceivedHttpError with the
            // request and response, using reply code 2.
            default:
                {
                    s0_2 _this = (s0_2) first;
                    WebView webView = (WebView) second;
                    WebResourceRequest arg_request = (WebResourceRequest) third;
                    WebResourceResponse arg_response = (WebResourceResponse) fourth;
                    t7.i_2 instanceManager = _this.a;
                    h1_2 arg_callback =
                            new h1_2(
                                    23);
                    instanceManager.getClass();
                    webView.getClass();
                    arg_request.getClass();
                    arg_response.getClass();
                    c0_2 instanceRegistry = instanceManager.a;
                    instanceRegistry.getClass();

                    if (!((t7.c_2) instanceRegistry.m).d(_this)) {
                        new t7.a_2("missing-instance-error",
                                        "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                                        "");
                        break;
                    } else {

                        io.flutter.plugin.common.BinaryMessenger binaryMessenger = (io.flutter.plugin.common.BinaryMessenger) instanceRegistry.l;
                        e7.m_2 messageCodec = instanceRegistry.a();

                        String channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError";
                        d0.m_2 channel = new d0.m_2(binaryMessenger, channelName, messageCodec, null, 3);

                        List<?> inputs = kotlin.collections.CollectionsKt.listOf(_this, webView, arg_request, arg_response);

                        t7.e0 reply = new t7.e0(
                                2, arg_callback);

                        channel.K(inputs, reply);
                    }
                    break;
                }
        }
    }
}
