/*
 * Plain JUnit checks of several w_2 kinds, each run synchronously on hand-built state: kind 0
 * sends lifecycle pause and stop, kind 1 counts a shared counter down from several threads, kind
 * 24 compares a counter with a threshold, kind 27 drains a serial queue one task per turn, and
 * kind 28 rethrows a wrapped throwable.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class w_2PlainTest {
    @Test
    public void pauseIsSentBeforeStop() {
        a0_2 s = new a0_2();
        List<j_2> events = new ArrayList<>();
        s.f.observers.add(events::add);
        s.b = 1;
        new w_2(0, s).run();
        // While b is nonzero and nothing has been paused, the run sends no event.
        assertEquals(List.of(), events);
        s.b = 0;
        s.a = 1;
        new w_2(0, s).run();
        assertEquals(List.of(j_2.ON_PAUSE), events);
        assertFalse(s.d);
        s.b = 1;
        s.a = 0;
        // These are the same a and b as the first run, yet ON_STOP now arrives, so the result
        // depends on the pause already sent; d records the stop.
        new w_2(0, s).run();
        assertEquals(List.of(j_2.ON_PAUSE, j_2.ON_STOP), events);
        assertTrue(s.d);
    }

    @Test
    public void countdownCompletesExactlyAtZero() throws Exception {
        c1.h_2 c = new c1.h_2();
        int[] done = {0};
        c.onComplete = () -> done[0]++;
        // Four threads running 1000 times each take l from 4000 to exactly 0, and onComplete must
        // fire once, so the decrement and the completion check must not race.
        c.l = 4000;
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 1000; i++) {
                    new w_2(1, c).run();
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, done[0]);
        assertEquals(0, c.l);
        assertNull(c.n);

        // A fresh counter run once stores an IllegalStateException in n instead of throwing, and m
        // stays false.
        c1.h_2 over = new c1.h_2();
        new w_2(1, over).run();
        assertTrue(over.n instanceof IllegalStateException);
        assertFalse(over.m);

        c1.h_2 finished = new c1.h_2();
        // Once m is set, run leaves l unchanged at 1.
        finished.m = true;
        finished.l = 1;
        new w_2(1, finished).run();
        assertEquals(1, finished.l);
    }

    @Test
    public void thresholdSetsFlagAndRestartsCount() {
        v0.h0_2 sink = new v0.h0_2();
        v0.j0_2 renderer = new v0.j0_2();
        sink.n.j = renderer;
        // 299,999 is one below the threshold, so nothing changes; at 300,000 b1 turns on and a0
        // starts again at 0.
        sink.a0 = 299_999L;
        new w_2(24, sink).run();
        assertFalse(renderer.b1);
        assertEquals(299_999L, sink.a0);
        sink.a0 = 300_000L;
        new w_2(24, sink).run();
        assertTrue(renderer.b1);
        assertEquals(0L, sink.a0);
    }

    @Test
    public void serialQueueRunsOneTaskPerTurn() {
        List<Runnable> submitted = new ArrayList<>();
        // The executor only collects submitted runnables, so the test decides when each later turn
        // runs.
        v6.h_2 q = new v6.h_2(submitted::add);
        List<String> ran = new ArrayList<>();
        q.b.add(() -> ran.add("1"));
        q.b.add(() -> ran.add("2"));
        // One run executes just the head task and submits one more turn for the rest.
        new w_2(27, q).run();
        assertEquals(List.of("1"), ran);
        assertFalse(q.c.get());
        assertEquals(1, submitted.size());
        submitted.remove(0).run();
        assertEquals(List.of("1", "2"), ran);
        assertTrue(submitted.isEmpty());

        q.b.add(() -> ran.add("3"));
        // With c already true, the run executes nothing and submits nothing.
        q.c.set(true);
        new w_2(27, q).run();
        assertEquals(2, ran.size());
        assertTrue(submitted.isEmpty());
    }

    @Test
    public void failuresAreWrapped() {
        OutOfMemoryError oom = new OutOfMemoryError();
        // An Error comes back as a new OutOfMemoryError with the original as its cause; a checked
        // exception is wrapped in a RuntimeException.
        OutOfMemoryError thrown = assertThrows(OutOfMemoryError.class, () -> new w_2(28, oom).run());
        assertNotSame(oom, thrown);
        assertSame(oom, thrown.getCause());
        IOException io = new IOException();
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> new w_2(28, io).run());
        assertSame(io, wrapped.getCause());
    }
}
