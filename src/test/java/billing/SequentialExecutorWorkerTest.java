/*
 * Runs SequentialExecutorWorker in each mode against a Robolectric BillingServiceClient and
 * records every callback in got. Modes 0 and 2 to 5 deliver a result with response code -3 to a
 * query or billing listener and log an "Operation N" line under the BillingClient tag. Mode 1
 * forwards its owner to the broadcast manager's listener. In the dispatcher and executor tests the
 * workers are collected in pending rather than run, so each test runs them by hand and checks
 * batch size, ordering, state text and how failures are reported.
 */
package billing;

import static org.junit.Assert.*;

import concurrent.SequentialExecutor;
import java.util.*;
import java.util.logging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import queries.QueryResultListener;
import scheduling.*;
import store.BillingListener;

@RunWith(RobolectricTestRunner.class)
public class SequentialExecutorWorkerTest {
    final BillingServiceClient client = new BillingServiceClient(RuntimeEnvironment.getApplication());
    final List<Object> got = new ArrayList<>();
    /**
     * Holds the Runnables that the dispatcher or executor passes to its underlying executor, so
     * the test controls when each one runs.
     */
    final List<Runnable> pending = new ArrayList<>();
    final BillingListener listener = new BillingListener() {
        public void onAcknowledgeResponse(BillingResult r) { got.add("a" + r.responseCode); }
        public void onBillingConfigResponse(BillingResult r) { got.add("c" + r.responseCode); }
        public void onPurchaseHistoryResponse(BillingResult r, List<?> l) { got.add("h" + r.responseCode + l); }
        public void onQueryPurchasesResponse(BillingResult r, List<?> l) { got.add("p" + r.responseCode + l); }
    };

    /**
     * Builds a worker from owner and mode and runs it on the test thread. It then requires got to
     * equal results in order, and some BillingClient log message to contain log.
     */
    void run(Object owner, int mode, String log, Object... results) {
        new SequentialExecutorWorker(client, owner, mode).run();
        assertEquals(List.of(results), got);
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(i -> i.msg.contains(log)));
    }

    /**
     * The cast makes the lambda a QueryResultListener, which mode 0 reports through. The expected
     * log names operation 7, reason 24 and response code -3, and the listener receives an empty
     * list.
     */
    @Test public void mode0Query() { run((QueryResultListener) (r, l) -> got.add("q" + r.responseCode + l), 0, "Operation 7 failed, reason 24, response code -3", "q-3[]"); }
    /**
     * In mode 2 the history list arrives as null, so the entry reads "h-3null".
     */
    @Test public void mode2History() { run(listener, 2, "Operation 11 ", "h-3null"); }
    @Test public void mode3Acknowledge() { run(listener, 3, "Operation 3 ", "a-3"); }
    @Test public void mode4BillingConfig() { run(listener, 4, "Operation 13 ", "c-3"); }
    /**
     * In mode 5 the purchases list arrives empty, so the entry reads "p-3[]".
     */
    @Test public void mode5Purchases() { run(listener, 5, "Operation 9 ", "p-3[]"); }

    @Test public void mode1PurchasesUpdate() {
        // Mode 1 reads its listener from the client's broadcast manager, so the listener is set
        // before the worker runs. The owner is the result itself, with code 7, and the list
        // arrives as null.
        client.broadcastManager.listener = (r, l) -> got.add("u" + r.responseCode + l);
        new SequentialExecutorWorker(client, BillingResponseCode.newResult(7, ""), 1).run();
        assertEquals(List.of("u7null"), got);
    }

    @Test public void mode6RunsSixteenTasksThenRedispatches() {
        // A parallelism of 1 allows a single worker in pending at a time.
        LimitedDispatcher d = new LimitedDispatcher(new CoroutineDispatcher(pending::add), 1);
        for (int i = 0; i < 20; i++) d.dispatch(d, () -> got.add(1));
        // The first run stops after 16 tasks and puts a new worker in pending for the remaining 4.
        pending.remove(0).run();
        assertEquals(16, got.size());
        pending.remove(0).run();
        assertEquals(20, got.size());
        // Once the queue is empty, one further dispatch queues exactly one fresh worker.
        d.dispatch(d, () -> {});
        assertEquals(1, pending.size());
    }

    @Test public void mode7DrainsQueueInOrder() {
        SequentialExecutor ex = new SequentialExecutor(pending::add);
        // While it runs, the first task records the first 33 characters of the worker's text,
        // which must read "SequentialExecutorWorker{running=".
        ex.execute(() -> got.add(pending.get(0).toString().substring(0, 33)));
        ex.execute(() -> got.add("b"));
        // Two tasks have been submitted, yet there is one queued worker, and it reports QUEUED.
        assertEquals("SequentialExecutorWorker{state=QUEUED}", pending.get(0).toString());
        // One run drains both tasks in submission order. Afterwards the same worker reports IDLE.
        pending.get(0).run();
        assertEquals(List.of("SequentialExecutorWorker{running=", "b"), got);
        assertEquals("SequentialExecutorWorker{state=IDLE}", pending.get(0).toString());
    }

    @Test public void errorPaths() {
        // Mode 1 with a bare response code as owner and no broadcast listener adds nothing to got.
        // It only logs that no valid listener is set.
        run(BillingResponseCode.OK, 1, "No valid listener is set in BroadcastManager");
        // The thread's uncaught-exception handler receives the failing task's exception, so "task"
        // appears in got before "next" runs in the same pass.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e.getMessage()));
        LimitedDispatcher d = new LimitedDispatcher(new CoroutineDispatcher(pending::add), 1);
        d.dispatch(d, () -> { throw new IllegalStateException("task"); });
        d.dispatch(d, () -> got.add("next"));
        pending.remove(0).run();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Each executor log record is turned into its level. Exactly one SEVERE entry is expected,
        // from the first task's exception.
        SequentialExecutor.log.addHandler(new StreamHandler() {
            public void publish(LogRecord r) { got.add(r.getLevel()); }
        });
        SequentialExecutor ex = new SequentialExecutor(pending::add);
        // The first task interrupts its thread and throws. The second task still sees
        // isInterrupted() as false, so the interrupt is cleared before the next task runs.
        ex.execute(() -> { Thread.currentThread().interrupt(); throw new IllegalStateException(); });
        ex.execute(() -> got.add(Thread.currentThread().isInterrupted()));
        ex.execute(() -> { throw new AssertionError(); });
        // An AssertionError from a task escapes run, yet the worker still ends in IDLE, as checked
        // below.
        assertThrows(AssertionError.class, pending.get(0)::run);
        assertEquals(List.of("task", "next", Level.SEVERE, false), got);
        assertEquals("SequentialExecutorWorker{state=IDLE}", pending.get(0).toString());
        // Returns true because the interrupt set by the first task is back on the thread after the
        // run. The call also clears it, so later tests start uninterrupted.
        assertTrue(Thread.interrupted());
    }
}
