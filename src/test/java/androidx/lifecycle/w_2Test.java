/*
 * Robolectric tests that run many w_2 kinds directly, each built from a kind number and a target,
 * against hand-wired state. Tasks that reschedule themselves are checked through the timers
 * executor of the shared w5.e queue and the a1.v_2 holders it fills, using delaySeconds and
 * assertNext. Main-looper work is advanced with the shadow looper. tearDown stops the timers and
 * restores the default locale.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class w_2Test {
    private Application app;
    private ShadowLooper main;
    /**
     * Owns the timers scheduled executor that rescheduling kinds post to; it is shut down after
     * each test so pending tasks do not leak.
     */
    private w5.e queue;
    private final List<Object> calls = new ArrayList<>();
    /**
     * Captured before any test changes the default locale, so tearDown can restore it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        queue = new w5.e();
    }

    @After
    public void tearDown() {
        queue.timers.shutdownNow();
        Locale.setDefault(locale);
    }

    /**
     * Reads the remaining delay of the ScheduledFuture stored in the holder's l field, truncated
     * to whole seconds.
     */
    private static long delaySeconds(Object delayedTask) {
        return ((ScheduledFuture<?>) ((a1.v_2) delayedTask).l).getDelay(TimeUnit.SECONDS);
    }

    private static void assertNext(Object delayedTask, int taskId, Object payload, long seconds) {
        long left = delaySeconds(delayedTask);
        // Allows up to two seconds of slack for the time between scheduling and this check.
        assertTrue(left <= seconds && left >= seconds - 2);
        // The rescheduled runnable must be a w_2 carrying the same kind and payload as the one
        // that ran.
        w_2 next = (w_2) ((a1.v_2) delayedTask).k;
        assertEquals(taskId, next.taskId);
        assertSame(payload, next.payload);
    }

    @Test
    public void networkTypeMeterUpdates() {
        n1.f_2 meter = new n1.f_2();
        meter.a = app;
        // Network type 5 maps to an initial bitrate estimate of 123, which the listener reports
        // later.
        meter.initialBitrateEstimates.put(5, 123L);
        meter.listeners.add((ms, bytes, bitrate) -> calls.add(List.of(ms, bytes, bitrate)));
        p0.p_2 holder = new p0.p_2();
        n1.e detector = new n1.e(meter);
        holder.a = new WeakReference<>(detector);
        holder.c = new p0.p_2.Observer();
        // With e true, each of the types 1, 0 and 8 is copied into n.
        for (int type : new int[] {1, 0, 8}) {
            meter.n = 5;
            meter.e = true;
            holder.c.a = type;
            new w_2(11, holder).run();
            assertEquals(type, meter.n);
        }
        // With e false the update is skipped: n stays 8, no listener fires and no country code is
        // set.
        meter.e = false;
        holder.c.a = 5;
        new w_2(11, holder).run();
        assertEquals(8, meter.n);
        assertTrue(calls.isEmpty());
        assertNull(meter.o);

        meter.e = true;
        // Telephony reports "de", and the expected result is "DE" in o, one listener call with 0
        // ms, 77 bytes and estimate 123 for type 5, h set to the current elapsed time, and the
        // counters and f's state reset.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        meter.i = 77;
        meter.k = 5;
        meter.j = 6;
        meter.f.a.add(1);
        meter.f.c = 2;
        new w_2(11, holder).run();
        assertEquals("DE", meter.o);
        assertEquals(List.of(List.of(0, 77L, 123L)), calls);
        assertEquals(SystemClock.elapsedRealtime(), meter.h);
        assertEquals(0, meter.i + meter.k + meter.j);
        assertTrue(meter.f.a.isEmpty());
        assertEquals(-1, meter.f.c);

        // An empty telephony country falls back to the default locale's country, FR; the 500 ms
        // idled since the last reset appears as the elapsed time of the second call.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("");
        Locale.setDefault(Locale.FRANCE);
        meter.o = null;
        meter.g = 1;
        main.idleFor(Duration.ofMillis(500));
        new w_2(11, holder).run();
        assertEquals("FR", meter.o);
        assertEquals(List.of(500, 0L, 123L), calls.get(1));
        // The detector is still reachable through the weak reference after all these updates.
        assertSame(detector, holder.a.get());
    }

    @Test
    public void backfillRunsAndReschedulesAfterAMinute() {
        // Kind 15 runs the backfiller, leaving m at 0, and schedules a new kind-15 task for the
        // same state about 60 seconds later.
        m2.j_2 backfiller = new m2.j_2();
        backfiller.l = new j9.a_2();
        backfiller.m = 3;
        a1.v_2 state = new a1.v_2();
        state.m = backfiller;
        state.l = queue;
        new w_2(15, state).run();
        assertEquals(0, backfiller.m);
        assertNext(state.k, 15, state, 60);
    }

    @Test
    public void garbageCollectionRunsAndReschedulesAfterFiveMinutes() {
        n5.h0_2 localStore = new n5.h0_2();
        localStore.d = new j9.a_2();
        f4.p_2 collector = new f4.p_2();
        collector.a = 4;
        p5.m_2 state = new p5.m_2();
        state.k = queue;
        state.l = localStore;
        state.n = collector;
        // Kind 16 resets the collector's count, sets j and reschedules itself about 300 seconds
        // later.
        new w_2(16, state).run();
        assertEquals(0, collector.a);
        assertTrue(state.j);
        assertNext(state.m, 16, state, 300);
    }

    @Test
    public void overlayMigrationBuildsOverlaysThenDeletesMarker() {
        // The database is in memory; uid "a" appears twice in mutation_queues.
        SQLiteDatabase sql = SQLiteDatabase.create(null);
        sql.execSQL("CREATE TABLE data_migrations (migration_name TEXT)");
        sql.execSQL("CREATE TABLE mutation_queues (uid TEXT)");
        for (String uid : new String[] {"a", "a", "b"}) {
            sql.execSQL("INSERT INTO mutation_queues VALUES (?)", new Object[] {uid});
        }
        p5.m0_2 db = new p5.m0_2(sql);
        db.f.a.put("k1", "doc1");
        f5.b_2 queueA = (f5.b_2) db.s(new l5.c_2("a"), null);
        queueA.a.add(new r5.i_2(Set.of("k1")));
        f5.b_2 queueB = (f5.b_2) db.s(new l5.c_2("b"), null);
        queueB.a.add(new r5.i_2(Set.of("k2")));
        k5.q1_2 state = new k5.q1_2();
        state.j = db;

        // Without a BUILD_OVERLAYS row the migration builds no overlays.
        new w_2(17, state).run();
        assertTrue(db.overlayCaches.isEmpty());

        sql.execSQL("INSERT INTO data_migrations VALUES ('BUILD_OVERLAYS')");
        // A batch with null keys makes the migration throw, and the marker row is still present
        // afterward.
        queueB.a.add(new r5.i_2(null));
        assertThrows(NullPointerException.class, () -> new w_2(17, state).run());
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(sql, "data_migrations"));

        queueB.a.remove(1);
        // With the bad batch removed, each uid gets an overlay cache ("a" with k1 mapped to doc1
        // from db.f, "b" holding k2), and the marker row is deleted.
        new w_2(17, state).run();
        assertEquals(Map.of("k1", "doc1"), db.overlayCaches.get("a").a);
        assertTrue(db.overlayCaches.get("b").a.containsKey("k2"));
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(sql, "data_migrations"));
    }

    @Test
    public void messageIsMarkedProcessedEvenWhenDeliveryThrows() {
        t0.d1_2 message = new t0.d1_2();
        message.c = 7;
        message.d = "payload";
        message.a_3 = (type, payload) -> calls.add(type + ":" + payload);
        // This constructor form delivers the message's type and payload to a_3 and sets both the
        // processed and delivered flags.
        new w_2(new t0.k0_2(), message).run();
        assertEquals(List.of("7:payload"), calls);
        assertTrue(message.isProcessed && message.isDelivered);

        t0.d1_2 failing = new t0.d1_2();
        t0.k_2 error = new t0.k_2("boom");
        failing.a_3 = (type, payload) -> {
            throw error;
        };
        // A throwing delivery is rethrown in a RuntimeException whose cause is the original error,
        // and isProcessed is still set.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new w_2(new t0.k0_2(), failing).run());
        assertSame(error, thrown.getCause());
        assertTrue(failing.isProcessed);
    }

    /**
     * Registers the instance under id in all three maps and enqueues its reference by hand, as if
     * it had been collected, so the next drain finds it at once.
     */
    private t7.b_2 track(t7.c_2 state, long id) {
        Object instance = new Object();
        t7.b_2 ref = new t7.b_2(instance, state.e);
        state.f.put(ref, id);
        state.c.put(id, ref);
        state.d.put(id, instance);
        ref.enqueue();
        return ref;
    }

    @Test
    public void weakReferenceDrainRemovesAndReschedules() {
        DartExecutor dart = new DartExecutor();
        // Records each message the drain sends on this channel.
        dart.setMessageHandler(
                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                (message, reply) -> calls.add(message));
        t7.c_2 state = new t7.c_2();
        state.a = new k5.q1_2();
        state.a.j = new t7.e(dart);
        state.g = new Handler(Looper.getMainLooper());
        // The drain reposts itself on handler g every k milliseconds, here 1000.
        state.k = 1000;
        state.h = new w_2(21, state);
        track(state, 7L);
        // The first drain removes id 7 from all three maps and sends a list holding 7.
        state.h.run();
        assertTrue(state.f.isEmpty() && state.c.isEmpty() && state.d.isEmpty());
        assertEquals(List.of(List.of(7L)), calls);

        track(state, 8L);
        // At 999 ms the reposted drain has not run yet; at 1000 ms it has removed id 8.
        main.idleFor(Duration.ofMillis(999));
        assertEquals(1, state.f.size());
        main.idleFor(Duration.ofMillis(1));
        assertTrue(state.f.isEmpty());
        assertEquals(List.of(8L), calls.get(1));

        // Once j is set, the next drain leaves id 9 in place and posts nothing more, so the loop
        // stops.
        state.j = true;
        track(state, 9L);
        main.idleFor(Duration.ofMillis(5000));
        assertEquals(1, state.f.size());
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }

    @Test
    public void streamOpensWithASingleHealthTimer() {
        v5.b_2 stream = new v5.b_2();
        stream.f = queue;
        b8.a_2 holder = new b8.a_2();
        holder.m = stream;
        // Kind 25 opens the stream, resets the backoff base to 0 and schedules one v5.a_2 health
        // timer about 10 seconds ahead; a second run keeps the same timer.
        new w_2(25, holder).run();
        assertEquals(v5.x_2.Open, stream.h);
        assertEquals(0L, stream.l.currentBaseMs);
        a1.v_2 timer = stream.a;
        long left = delaySeconds(timer);
        assertTrue(left <= 10 && left >= 8);
        assertTrue(timer.k instanceof v5.a_2);
        new w_2(25, holder).run();
        assertSame(timer, stream.a);
    }

    @Test
    public void backendTimeoutGoesOffline() {
        v5.u tracker = new v5.u();
        tracker.a = 1;
        tracker.c = new Object();
        // From state 1, kind 26 clears c and moves a to 3; from state 2 it throws AssertionError
        // and leaves a unchanged.
        new w_2(26, tracker).run();
        assertNull(tracker.c);
        assertEquals(3, tracker.a);
        tracker.a = 2;
        assertThrows(AssertionError.class, () -> new w_2(26, tracker).run());
        assertEquals(2, tracker.a);
    }

    @Test
    public void timerTaskRunsOnlyWhilePending() throws Exception {
        a1.v_2 task = new a1.v_2();
        task.m = queue;
        task.k = (Runnable) () -> calls.add("ran");
        // Two runs on the timers thread produce one "ran" in total and leave l null; the same run
        // from the test thread throws IllegalStateException.
        task.l = queue.timers.schedule(() -> { }, 1, TimeUnit.HOURS);
        queue.timers.submit(new w_2(-1, task)).get();
        assertNull(task.l);
        queue.timers.submit(new w_2(-1, task)).get();
        assertEquals(List.of("ran"), calls);
        assertThrows(IllegalStateException.class, () -> new w_2(-1, task).run());
    }

    @Test
    public void handOnTasksRunOnce() throws Exception {
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        // Kind 2 makes the HandlerThread finish, and the join confirms it ends within five
        // seconds.
        new w_2(2, thread).run();
        thread.join(5000);
        assertFalse(thread.isAlive());

        // Kinds 5, 6, 7, 12 and 14 each invoke their single callback once; kind 6 passes false and
        // kind 7 passes null.
        new w_2(5, (h1.d_2) () -> calls.add("y")).run();
        new w_2(6, (io.flutter.plugin.platform.u) flag -> calls.add("e" + flag)).run();
        new w_2(7, (e7.g_2) reply -> calls.add("c" + reply)).run();
        p1.c_2 op = new p1.c_2();
        op.h = () -> calls.add("d");
        new w_2(12, op).run();
        new w_2(14, new p1.z_2() {
            @Override
            public void d() {
                calls.add("z");
            }
        }).run();
        assertEquals(List.of("y", "efalse", "cnull", "d", "z"), calls);
        p1.t_2 cache = new p1.t_2();
        cache.m = 2;
        // Kind 13 lowers m from 2 to 1.
        new w_2(13, cache).run();
        assertEquals(1, cache.m);

        n0.b_2 manager = new n0.b_2();
        n0.a_2 receiver = new n0.a_2();
        manager.l = app;
        manager.m = receiver;
        app.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_NOT_EXPORTED);
        // Kind 8 unregisters the manager's receiver m from the context l.
        new w_2(8, manager).run();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == receiver));

        receiver.c = manager;
        receiver.a = new n0.a_2.Listener();
        receiver.a.a = new t0.d0_2();
        receiver.a.a.playWhenReady = true;
        // Kind 9 leaves playWhenReady alone while k is false; once k is true it clears it and
        // records reason 3.
        new w_2(9, receiver).run();
        assertTrue(receiver.a.a.playWhenReady);
        manager.k = true;
        new w_2(9, receiver).run();
        assertFalse(receiver.a.a.playWhenReady);
        assertEquals(3, receiver.a.a.playWhenReadyChangeReason);

        f5.b_2 runner = new f5.b_2();
        t0.a1_2 remoteStore = new t0.a1_2();
        remoteStore.f = new v5.k_2();
        runner.c = remoteStore;
        runner.b = queue;
        Object[] seen = new Object[3];
        t4.g_2 task = new t4.g_2() {
            @Override
            public t4.g_2 b(Executor executor, a6.d_2 listener) {
                seen[1] = executor;
                seen[2] = listener;
                return this;
            }
        };
        runner.d = new j1.h0_2((Function<Object, Object>) t -> {
            seen[0] = t;
            return task;
        }, null, null, 0);
        // Kind 10 runs the d function with an n5.l0_2 wrapping remoteStore.f, then attaches an
        // a6.d_2 listener with a set to 8, the runner and that transaction, on queue.a.
        new w_2(10, runner).run();
        n5.l0_2 transaction = (n5.l0_2) seen[0];
        assertSame(remoteStore.f, transaction.a);
        assertSame(queue.a, seen[1]);
        a6.d_2 listener = (a6.d_2) seen[2];
        assertEquals(8, listener.a);
        assertSame(runner, listener.b);
        assertSame(transaction, listener.c);

        t0.d0_2 player = new t0.d0_2();
        player.f = app;
        player.D = new f5.b_2();
        player.D.c = new p0.f0_2(new Handler(Looper.getMainLooper()));
        // Kind 18 stores a nonnegative value in D.f and posts work to the main handler that copies
        // it into D.e once the looper idles.
        new w_2(18, player).run();
        assertTrue((Integer) player.D.f >= 0);
        main.idle();
        assertEquals(player.D.f, player.D.e);

        List<Object> events = new ArrayList<>();
        u0.e analytics = new u0.e();
        analytics.f.a.add((flag, event) -> events.add(flag + "/" + kind(event)));
        t0.k0_2 renderer = new t0.k0_2();
        renderer.F = analytics;
        // The three expected events come in order from the renderer run, kind 22 and kind 23; kind
        // 22 also sets f.b and records a time under 1028.
        new w_2(renderer, 0).run();
        new w_2(22, analytics).run();
        assertTrue(analytics.f.b);
        assertNotNull(analytics.eventTimes.get(1028));
        p0.m_2 set = new p0.m_2();
        set.a.add((flag, event) -> events.add(flag + "/" + kind(event)));
        new w_2(23, set).run();
        assertEquals(List.of("1034/3", "1028/11", "-1/13"), events);
    }

    /**
     * Each event is a u0.c_2 or a u0.d_2, and its a field is the number shown after the slash.
     */
    private static int kind(Object event) {
        return event instanceof u0.c_2 ? ((u0.c_2) event).a : ((u0.d_2) event).a;
    }
}
