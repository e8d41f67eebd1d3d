/*
 * Bundles many unrelated small jobs into one Runnable: the taskId chosen at construction picks
 * which branch of run() executes, and payload holds the one object that branch casts and works on.
 * Most branches run once, but some repeat themselves. Cases 15 and 16 schedule a new w_2 with the
 * same id and payload, case 27 executes one on its executor, and case 21 re-posts a runnable it
 * keeps. Both fields are final, so an instance always performs the same job. A payload whose
 * runtime type does not match its id fails at the cast in run() with a ClassCastException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import k5.q1_2;

import n5.l0_2;

import p5.m0_2;

import t0.a1_2;
import t0.d1_2;
import t0.k0_2;

public final class w_2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which expects an a1.v_2 payload.
     */
    public final int taskId;
    /**
     * The object the selected branch acts on; its expected type differs per taskId and is checked
     * only by the cast at run time.
     */
    public final Object payload;

    /**
     * The int argument is not stored; taskId is always 19 here.
     */
    public w_2(k0_2 renderer, int ignored) {
        taskId = 19;
        this.payload = renderer;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                a0_2 state = (a0_2) payload;
                s_2 lifecycle = state.f;
                // When counter b is zero, c is set and ON_PAUSE is sent; the stop check below then
                // sees c in the same pass, so both events can fire in one run.
                if (state.b == 0) {
                    state.c = true;
                    lifecycle.e(j_2.ON_PAUSE);
                }
                // ON_STOP is sent only after pause has been recorded in c and counter a is zero,
                // so stop never precedes pause.
                if (state.a == 0 && state.c) {
                    lifecycle.e(j_2.ON_STOP);
                    state.d = true;
                }
                return;
            }
            case 1: {
                c1.h_2 state = (c1.h_2) payload;
                synchronized (state.a) {
                    // Once m is set, later runs do nothing.
                    if (state.m) {
                        return;
                    }
                    // With l at 2, the first run leaves 1 and returns and the second reaches 0 and
                    // calls a(); a third run would drop to -1 and store an IllegalStateException
                    // in n instead.
                    long remaining = --state.l;
                    if (remaining > 0) {
                        return;
                    }
                    if (remaining < 0) {
                        IllegalStateException error = new IllegalStateException();
                        // The thread already holds this monitor, and Java monitors are reentrant,
                        // so this nested block does not block.
                        synchronized (state.a) {
                            state.n = error;
                            return;
                        }
                    }
                    state.a();
                    return;
                }
            }
            case 2: {
                ((HandlerThread) payload).quit();
                return;
            }
            case 3: {
                Map.Entry keyValue = (Map.Entry) payload;
                // Null-checks the key; the key's type never matches, so this always fails.
                keyValue.getKey().getClass();
                throw new ClassCastException();
            }
            case 4: {
                g9.g_2 plugin = (g9.g_2) payload;
                try {
                    // The flag sits in a one-element array so it can be handed to each posted
                    // a1.c_2; the loop ends only once its element is false.
                    boolean[] isJobInProgress = {true};
                    // Counts iterations, not milliseconds: with a 200 ms sleep between them, the
                    // 3000th iteration throws after about 600 seconds.
                    int timeout = 3000;
                    while (isJobInProgress[0]) {
                        // A new callback is posted to the main looper on every iteration, not just
                        // once.
                        new Handler(Looper.getMainLooper()).post(
                                new a1.c_2(9, plugin, isJobInProgress));
                        if (--timeout <= 0) {
                            throw new Exception("Timeout waiting for the job to finish");
                        } else {
                            if (isJobInProgress[0]) {
                                Thread.sleep(200L);
                            }
                        }
                    }
                } catch (Exception error) {
                    new Handler(Looper.getMainLooper()).post(
                            new a1.c_2(10, plugin, error));
                }
                // c is cleared whether the loop finished or failed.
                plugin.c = null;
                return;
            }
            case 5: {
                ((h1.d_2) payload).y();
                return;
            }
            case 6: {
                ((io.flutter.plugin.platform.u) payload).e(false);
                return;
            }
            case 7: {
                ((e7.g_2) payload).c(null);
                return;
            }
            case 8: {
                n0.b_2 state = (n0.b_2) payload;
                Context context = (Context) state.l;
                n0.a_2 receiver = (n0.a_2) state.m;
                // Both the context and the receiver come from the b_2 state, so this unregisters
                // the receiver that state holds.
                context.unregisterReceiver(receiver);
                return;
            }
            case 9: {
                n0.a_2 impl = (n0.a_2) payload;
                // C(3, false) is called only while c.k is true.
                if (impl.c.k) {
                    impl.a.a.C(3, false);
                }
                return;
            }
            case 10: {
                f5.b_2 state = (f5.b_2) payload;
                a1_2 remoteStore = (a1_2) state.c;
                l0_2 transaction = new l0_2((v5.k_2) remoteStore.f);
                j1.h0_2 callback = (j1.h0_2) state.d;
                t4.g_2 future =
                        (t4.g_2) callback.apply(transaction);
                w5.e asyncQueue = (w5.e) state.b;
                future.b(asyncQueue.a, new a6.d_2(8, state, transaction));
                return;
            }
            case 11: {
                p0.p_2 toUnregister = (p0.p_2) payload;
                n1.e networkTypeDetector =
                        (n1.e) toUnregister.a.get();
                // If a.get() yields null there is no detector to update, and the task ends.
                if (networkTypeDetector == null) {
                    return;
                }
                int networkType = toUnregister.c.b();
                n1.f_2 meter = networkTypeDetector.a;
                synchronized (meter) {
                    int currentType = meter.n;
                    // Updates happen only when the meter type is 0 or e is set, and either the
                    // type changed or no country code is cached, so repeating the same type once o
                    // is set does nothing.
                    if ((currentType == 0 || meter.e) && (currentType != networkType || meter.o == null)) {
                        meter.n = networkType;
                        // Types 0, 1 and 8 update n but skip the country lookup, the new estimate
                        // and the statistics reset below.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (meter.o == null) {
                                Context context = meter.a;
                                String countryCode;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // Prefers the network country ISO from TelephonyManager; if the
                                // context or service is null or the ISO is empty, the default
                                // locale's country is used, and either value is passed through Q.
                                if (context != null
                                        && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                        != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    countryCode = e6.f0_2.Q(networkCountryIso);
                                } else {
                                    countryCode = e6.f0_2.Q(Locale.getDefault().getCountry());
                                }
                                // Cached in o, so the lookup runs only while o is null.
                                meter.o = countryCode;
                            }
                            meter.l = meter.a(networkType);
                            meter.d.getClass();
                            long now = SystemClock.elapsedRealtime();
                            // Reports the time since h (0 when g is not positive), the accumulated
                            // i, and the new estimate l before the counters restart.
                            meter.b(meter.g > 0 ? (int) (now - meter.h) : 0, meter.i, meter.l);
                            // h, i, k and j restart here, so the next sample window begins at this
                            // type change.
                            meter.h = now;
                            meter.i = 0L;
                            meter.k = 0L;
                            meter.j = 0L;
                            // The sliding percentile's samples and indexes are cleared so readings
                            // from the previous network type are not mixed in.
                            n1.s_2 slidingPercentile = meter.f;
                            slidingPercentile.a.clear();
                            slidingPercentile.c = -1;
                            slidingPercentile.d = 0;
                            slidingPercentile.e = 0;
                        }
                    }
                }
                return;
            }
            case 12: {
                p1.c_2 op = (p1.c_2) payload;
                op.h.d();
                return;
            }
            case 13: {
                p1.t_2 cache = (p1.t_2) payload;
                cache.m--;
                return;
            }
            case 14: {
                p1.z_2 repository = (p1.z_2) payload;
                p1.z_2.c(repository);
                return;
            }
            case 15: {
                a1.v_2 state = (a1.v_2) payload;
                m2.j_2 indexBackfiller =
                        (m2.j_2) state.m;
                Integer documentsWritten = (Integer) ((j9.a_2) indexBackfiller.l).K("Backfill Indexes",
                        new d7.b_2(19, indexBackfiller));
                // getClass() throws a NullPointerException if K returned null, before anything is
                // logged.
                documentsWritten.getClass();
                m4.g_2.n(1,
                        "IndexBackfiller", "Documents written: %s", new Object[] {documentsWritten});
                w5.d_2 nextPriority = w5.d_2.INDEX_BACKFILL;
                // Schedules the same job again 60_000 ms later with INDEX_BACKFILL priority; each
                // run stores the new handle in k, replacing the previous one.
                state.k =
                        ((w5.e) state.l).b(nextPriority,
                                60_000L,
                                new w_2(15, state));
                return;
            }
            case 16: {
                p5.m_2 state = (p5.m_2) payload;
                n5.h0_2 localStore =
                        (n5.h0_2) state.l;
                f4.p_2 garbageCollector =
                        (f4.p_2) state.n;
                // Collection runs through K under its label, after which j is set and the next run
                // is scheduled 300_000 ms later, with its handle kept in m.
                p5.n_2 results =
                        (p5.n_2) ((j9.a_2) localStore.d).K("Collect garbage",
                                new a6.d_2(11, localStore, garbageCollector));
                state.j = true;
                state.m = ((w5.e) state.k).b(w5.d_2.GARBAGE_COLLECTION,
                        300_000L, new w_2(16, state));
                return;
            }
            case 17: {
                q1_2 state = (q1_2) payload;
                // The array lets the p5.d0_2 callback record a result; the migration below
                // proceeds only if that callback set it to true.
                Boolean[] hasMigration = {Boolean.FALSE};
                m0_2 db = (m0_2) state.j;
                db.a0("SELECT migration_name FROM data_migrations").a0(
                        new p5.d0_2(1, hasMigration));
                if (!hasMigration[0]) {
                    return;
                }
                // Gathers each distinct uid that has a mutation queue.
                HashSet userIds = new HashSet();
                Cursor cursor =
                        db.a0("SELECT DISTINCT uid FROM mutation_queues").s0();
                try {
                    while (cursor.moveToNext()) {
                        userIds.add(cursor.getString(0));
                    }
                } catch (Throwable error) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                    }
                    throw error;
                }
                cursor.close();

                p5.y_2 sqLiteRemoteDocumentCache =
                        db.f;
                Iterator userIterator =
                        userIds.iterator();
                while (userIterator.hasNext()) {
                    String userId = (String) userIterator.next();
                    l5.c_2 user = new l5.c_2(userId);
                    // For each user, every document key touched by any queued batch is collected,
                    // then those documents from the remote cache are passed to overlayStore.F.
                    p5.t_2 mutationQueue = db.s(user, db.r(user));
                    Set documentIdsInQueue = new HashSet();
                    ArrayList batches = (ArrayList) ((f5.b_2) mutationQueue).j();
                    int size = batches.size();
                    for (int i = 0; i < size; i++) {
                        r5.i_2 batch =
                                (r5.i_2) batches.get(i);
                        documentIdsInQueue.addAll(batch.b());
                    }
                    p5.a_2 cache = db.q(user);
                    d0.m_2 overlayStore = new d0.m_2(sqLiteRemoteDocumentCache, mutationQueue, cache, db.r(user), 8);
                    overlayStore.F(sqLiteRemoteDocumentCache.w(documentIdsInQueue));
                }
                // Deletes the BUILD_OVERLAYS row so the migration is not repeated; an exception
                // during the user loop skips this, leaving the row in place.
                db.Z("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                return;
            }
            case 18: {
                t0.d0_2 impl = (t0.d0_2) payload;
                f5.b_2 audioOffloadListener = impl.D;
                Context context = impl.f;
                int generatedSessionId = n0.i_2.e(context).generateAudioSessionId();
                Integer audioSessionId =
                        (Integer) (audioOffloadListener.f = generatedSessionId == AudioManager.ERROR ? 0 : generatedSessionId);
                p0.b_2 action =
                        new p0.b_2(audioOffloadListener, audioSessionId, 0);
                p0.f0_2 handler = (p0.f0_2) audioOffloadListener.c;
                // The action is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if (handler.a_3.getLooper().getThread().isAlive()) {
                    handler.c(action);
                }
                return;
            }
            case 19: {
                k0_2 mediaCodecAudioRenderer = (k0_2) payload;
                u0.e notifier =
                        mediaCodecAudioRenderer.F;
                notifier.L(notifier.G(), 1034, new u0.c_2(3));
                return;
            }
            case 20: {
                d1_2 message = (d1_2) payload;
                try {
                    // Acquires the message's monitor before delivering it.
                    synchronized (message) {}
                    try {
                        message.a_3.b(message.c, message.d);
                    } finally {
                        // a(true) runs even when delivery throws, so the message is always marked
                        // as handled.
                        message.a(true);
                    }
                } catch (t0.k_2 e) {
                    p0.a_2.f("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    a1.a_2.m(e);
                }
                return;
            }
            case 21: {
                t7.c_2 state = (t7.c_2) payload;
                // Once j is set, the queue is neither drained nor re-posted, which ends the
                // repeating cleanup.
                if (state.j) {
                    return;
                }
                // Drains every reference queued in e; a reference with a registered identifier is
                // removed from c and d and its id is sent over the channel with a t7.h_2 reply.
                while (true) {
                    t7.b_2 ref =
                            (t7.b_2) state.e.poll();
                    if (ref == null) {
                        break;
                    }
                    HashMap identifiers = state.f;
                    // A map carrying Kotlin's read-only marker is rejected with a cast exception
                    // before remove is called.
                    if (identifiers instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                        kotlin.jvm.internal.TypeIntrinsics.throwCce(identifiers, "kotlin.collections.MutableMap");
                        throw null;
                    }
                    Long identifier =
                            (Long) identifiers.remove(ref);
                    if (identifier != null) {
                        state.c.remove(identifier);
                        state.d.remove(identifier);
                        q1_2 apiHolder = state.a;
                        long j = identifier.longValue();
                        t7.e api =
                                (t7.e) apiHolder.j;
                        t7.h_2 reply = new t7.h_2(j);
                        String messageTag =
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";
                        new d0.m_2(api.a, messageTag, (e7.m_2) t7.e.b.a(), null, 3).K(kotlin.collections.CollectionsKt.listOf(identifier), new t6.p_2(1, reply));
                    }
                }
                // Re-posts h on g after k ms so the cleanup repeats until j is set.
                state.g.postDelayed(state.h, state.k);
                return;
            }
            case 22: {
                u0.e state = (u0.e) payload;
                state.L(state.G(), 1028, new u0.c_2(11));
                state.f.d();
                return;
            }
            case 23: {
                ((p0.m_2) payload).e(-1, new u0.d_2(13));
                return;
            }
            case 24: {
                v0.h0_2 sink = (v0.h0_2) payload;
                // Nothing happens below 300000; at or above it, b1 is set and a0 restarts from 0.
                if (sink.a0 >= 300000L) {
                    ((v0.j0_2) sink.n.j).b1 = true;
                    sink.a0 = 0L;
                }
                return;
            }
            case 25: {
                v5.b_2 stream = (v5.b_2) ((b8.a_2) payload).m;
                String simpleName = stream.getClass().getSimpleName();
                m4.g_2.n(1, simpleName, "(%x) Stream is open", new Object[] {System.identityHashCode(stream)});
                // Marks the stream Open and calls l.a(); a 10000 ms health-check timer is
                // scheduled only if none is held in a.
                stream.h = v5.x_2.Open;
                stream.l.a();
                if (stream.a == null) {
                    stream.a = stream.f.b(w5.d_2.HEALTH_CHECK_TIMEOUT, 10000L, new v5.a_2(stream, 1));
                }
                return;
            }
            case 26: {
                v5.u tracker = (v5.u) payload;
                // c is cleared first because this timer has fired; the assertion then requires
                // state a to be 1 before the report and the move to state 3.
                tracker.c = null;
                e6.f0_2.y("Timer should be canceled if we transitioned to a different state.",
                        tracker.a == 1);
                tracker.a("Backend didn't respond within 10 seconds\n");
                tracker.b(3);
                return;
            }
            case 27: {
                v6.h_2 queue = (v6.h_2) payload;
                Executor executor = queue.a;
                ConcurrentLinkedQueue tasks = queue.b;
                AtomicBoolean running = queue.c;
                // compareAndSet lets only one run drain the queue at a time; a run that loses the
                // race returns at once.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Runs at most one task per invocation.
                        Runnable runnable = (Runnable) tasks.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        // The flag is cleared before checking for more tasks, so the newly
                        // executed w_2(27) can win compareAndSet; remaining tasks run one per
                        // execution.
                        running.set(false);
                        if (!tasks.isEmpty()) {
                            executor.execute(new w_2(27, queue));
                        }
                    }
                }
                return;
            }
            case 28: {
                Throwable cause = (Throwable) payload;
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError with guidance text and
                // the original as cause; any other Throwable is wrapped in a RuntimeException.
                if (cause instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (26.3.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(cause);
                    throw error;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (26.3.0).", cause);
            }
            default: {
                a1.v_2 state = (a1.v_2) payload;
                ((w5.e) state.m).d();
                ScheduledFuture timerFuture = (ScheduledFuture) state.l;
                if (timerFuture == null) {
                    return;
                }
                state.k0();
                Runnable runnable = (Runnable) state.k;
                runnable.run();
                return;
            }
        }
    }

    /**
     * owner is not stored; taskId is always 3.
     */
    public w_2(Map.Entry entry, j5.a_2 owner) {
        taskId = 3;
        this.payload = entry;
    }

    /**
     * Used by the branches that schedule themselves again with their own id and payload.
     */
    public w_2(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * renderer is not stored; taskId is always 20 and only the message is kept.
     */
    public w_2(k0_2 renderer, d1_2 message) {
        taskId = 20;
        this.payload = message;
    }
}
