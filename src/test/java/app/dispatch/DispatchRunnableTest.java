/*
 * Robolectric tests that drive DispatchRunnable one kind at a time. Each test builds the target
 * that a kind expects, runs it synchronously through run, and checks the side effect. Many targets
 * report into the shared got list, either directly or through the logger, which records only the
 * first word of each message. Helper builders prepare replay, font and screenshot state in the
 * application cache directory. errorPaths covers the failure branches of several kinds in a single
 * test.
 */
package app.dispatch;

import static androidx.lifecycle.Lifecycle.Event.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.provider.FontsContract.FontInfo;
import android.view.View;
import androidx.lifecycle.*;
import com.google.android.gms.internal.ads.rF;
import emoji.*;
import io.sentry.*;
import io.sentry.cache.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.*;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import messaging.*;
import metadata.*;
import network.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import overlay.*;
import player.*;
import prefs.*;
import queues.*;
import relay.*;
import runtime.*;
import scheduling.*;
import startup.*;
import sync.*;
import ui.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * All helper files go into the application cache directory, which these tests share.
     */
    private final File cache = ctx.getCacheDir();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Shared sink for target outputs, logger words and replay callbacks; several assertions depend
     * on the order of its entries.
     */
    private final List<Object> got = new ArrayList<>();
    private final ILogger logger = new ILogger() {
        public void log(SentryLevel level, String message, Object... args) {
            // Only the first space-separated word is kept, so assertions match a stable leading
            // word such as a class name instead of the full text.
            got.add(message.split(" ")[0]);
        }

        public void log(SentryLevel level, String message, Throwable throwable) {
            // The Throwable variant drops the exception and records the same first word.
            log(level, message);
        }
    };

    /**
     * Runs the dispatch on the calling thread, so its effects are visible right after the call
     * unless the target posts work to a looper.
     */
    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    /**
     * The observer is created last, after the cache path and logger are set on the options it
     * receives.
     */
    private SentryOptions options() {
        var options = new SentryOptions();
        options.cacheDirPath = cache.getPath();
        options.logger = logger;
        options.observer = new PersistingScopeObserver(options);
        return options;
    }

    /**
     * Lays out a cached replay: replay.json holds the id a1, which matches the replay_a1
     * directory, and replay_old is a sibling directory. When segment lines are given, an
     * ongoing-segment file holds config values, those lines and three recording timestamps out of
     * order; a null segment writes no such file. The returned integration adds each sent hint and
     * then its event to got, and returns null.
     */
    private ReplayIntegration replay(String segment) throws Exception {
        var dir = new File(cache, "replay_a1");
        dir.mkdirs();
        new File(cache, "replay_old").mkdirs();
        Files.writeString(new File(cache, "replay.json").toPath(), "\"a1\"");
        if (segment != null) {
            Files.writeString(new File(dir, ".ongoing_segment").toPath(), "config.height=8\nconfig.width=8\nconfig.frame-rate=2\n"
                    + "config.bit-rate=1\nsegment.timestamp=1970-01-01T00:00:10Z\nreplay.type=SESSION\n" + segment
                    + "\nreplay.recording=[{\"timestamp\":12000},{\"timestamp\":11000},{\"timestamp\":99000}]");
        }
        // One empty frame image is created whether or not a segment file exists.
        new File(dir, "14000.jpg").createNewFile();
        return new ReplayIntegration(options(), (event, hint) -> {
            got.add(hint);
            got.add(event);
            return null;
        });
    }

    /**
     * Runs the activity through full lifecycle setup, so it has a window and a decor view.
     */
    private HostActivity activity() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void k0Performs() {
        // Kind 0 runs the PendingAction directly.
        run((PendingAction) () -> got.add("ok"), 0);
        assertEquals(List.of("ok"), got);
    }

    @Test
    public void k1Inert() {
        // Kind 1 does nothing observable for an InertTarget, but it casts its target, so a String
        // fails with ClassCastException.
        run(new hooks.InertTarget() {}, 1);
        assertThrows(ClassCastException.class, () -> run("x", 1));
    }

    @Test
    public void k2IdleAtZero() {
        // Starting at 2, the first run leaves 1 and fires no callback; the second reaches 0 and
        // fires idle exactly once.
        var counter = new PendingCounter(2, () -> got.add("idle"));
        run(counter, 2);
        assertTrue(got.isEmpty());
        run(counter, 2);
        assertEquals(List.of("idle"), got);
    }

    @Test
    public void k3Enqueues() {
        // A TaskQueue over Runnable::run executes inline, so the job's work reaches got before the
        // assertion.
        run(new DeferredJob(new TaskQueue(Runnable::run), () -> got.add("job")), 3);
        assertEquals(List.of("job"), got);
    }

    @Test
    public void k4Persists() {
        // Kind 4 writes the items joined with a separator after each one, so a and b are stored as
        // a,b, with a trailing comma.
        var prefs = ctx.getSharedPreferences("q", 0);
        var queue = new PersistedQueue(prefs, "items", ",");
        queue.queue.addAll(List.of("a", "b"));
        run(queue, 4);
        assertEquals("a,b,", prefs.getString("items", null));
    }

    @Test
    public void k5Completes() {
        // Kind 5 completes the future and logs a timeout message that includes the intent action,
        // under the FirebaseMessaging tag.
        var timeout = new IntentTimeout(new Intent("ping"));
        run(timeout, 5);
        assertTrue(timeout.completion.isDone());
        assertEquals("Service took too long to process intent: ping finishing.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void k6Releases() {
        // Records each removeStrongReference message and replies with an empty list.
        var messenger = new LocalMessenger();
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", InstanceManagerApi.codec.getValue(), (message, reply) -> {
            got.add(message);
            reply.g(List.of());
        });
        var tracker = new InstanceTracker(new FinalizationListener(new InstanceManagerApi(messenger)), main, 100);
        // The reference is registered with the tracker's queue and entered in all three maps under
        // identifier 5. It is then enqueued by hand, so the run sees it without waiting for
        // garbage collection.
        var ref = new WeakReference<>(new Object(), tracker.referenceQueue);
        tracker.weakReferencesToIdentifiers.put(ref, 5L);
        tracker.weakInstances.put(5L, ref);
        tracker.strongInstances.put(5L, "x");
        ref.enqueue();
        // Expected result: one message carrying [5], both maps cleared for identifier 5, and
        // releaseTask posted again on the main handler.
        run(tracker, 6);
        assertEquals(List.of(List.of(5L)), got);
        assertTrue(tracker.strongInstances.isEmpty() && tracker.weakInstances.isEmpty());
        assertTrue(main.hasCallbacks(tracker.releaseTask));
    }

    private FontMetadataLoader loader(int resultCode) throws Exception {
        // Writes a 76-byte font file into the cache; the overridden retrieveFontInfo returns a
        // FontInfo for that file with the requested result code, so no real fetch occurs.
        var font = ByteBuffer.allocate(76);
        font.asIntBuffer().put(new int[] {0x10000, 0x10000, 0, 0x6D657461, 0, 28, 48, 1, 0, 0, 1, 0x456D6A69, 28, 20, 1, 1, 7, 1, 0x1F600});
        var file = new File(cache, "emoji.ttf");
        Files.write(file.toPath(), font.array());
        var info = new FontInfo(Uri.fromFile(file), 0, null, 400, false, resultCode);
        return new FontMetadataLoader(ctx, null, new MetadataCallback() {
            // Success records the glyph id found for code point 0x1F600; failure records the error
            // message.
            public void r(EmojiMetadata metadata) {
                got.add(metadata.root.children.get(0x1F600).glyphId);
            }

            public void q(Throwable error) {
                got.add(error.getMessage());
            }
        }) {
            public FontInfo retrieveFontInfo() {
                return info;
            }
        };
    }

    @Test
    public void k7LoadsFont() throws Exception {
        // Result code 0 loads successfully: glyph 7 is reported, and the loader drops its callback
        // afterwards.
        var loader = loader(0);
        run(loader, 7);
        assertEquals(List.of(7), got);
        assertNull(loader.callback);
    }

    @Test
    public void k8PauseStop() {
        // Kind 8 sends the pause event and then the stop event, in that order.
        var owner = new ProcessLifecycleOwner();
        run(owner, 8);
        assertEquals(List.of(ON_PAUSE, ON_STOP), owner.I.events);
        assertTrue(owner.G);
    }

    @Test
    public void k9Menu() {
        var activity = activity();
        activity.menuTitles.add("Help");
        // The main looper is drained so any posted menu work finishes before the first item is
        // read.
        run(activity, 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Help", activity.optionsMenu.getItem(0).getTitle().toString());
    }

    @Test
    public void k10RunsOnce() {
        var runner = new PendingRunner();
        runner.pendingRunnable = () -> got.add("ran");
        // Two runs give one entry, because the pending runnable is consumed by the first run.
        run(runner, 10);
        run(runner, 10);
        assertEquals(List.of("ran"), got);
    }

    @Test
    public void k11Overlays() {
        // A view registered under key 2 is expected to be set to GONE by kind 11.
        var views = new io.flutter.plugin.platform.n_2();
        var unused = new View(ctx);
        views.overlayLayerViews.put(2, unused);
        run(views, 11);
        assertEquals(View.GONE, unused.getVisibility());
    }

    @Test
    public void k12Tick() {
        var watchdog = new a_2();
        watchdog.L.set(true);
        // Built with a TickSource instead of a kind. Comparing exactly with uptimeMillis works
        // because Robolectric's clock moves only when it is advanced.
        new DispatchRunnable(watchdog, new timing.TickSource() {}).run();
        assertEquals(SystemClock.uptimeMillis(), watchdog.K);
        assertFalse(watchdog.L.get());
    }

    @Test
    public void k13Frames() {
        var tracker = new d_2();
        var activity = activity();
        // The listener is attached first, so that the check below can detect whether kind 13
        // removed it.
        activity.getWindow().addOnFrameMetricsAvailableListener(tracker.a.a.listener, main);
        tracker.a.a.activities.addAll(List.of(new WeakReference<>(null), new WeakReference<>(activity)));
        // Both a cleared reference and the live activity are listed. Afterwards only one entry
        // remains, and removing the listener again throws, which shows that the run already
        // detached it from the window.
        run(tracker, 13);
        assertEquals(1, tracker.a.a.activities.size());
        assertThrows(IllegalArgumentException.class, () -> activity.getWindow().removeOnFrameMetricsAvailableListener(tracker.a.a.listener));
    }

    @Test
    public void k14Hook() {
        var hook = new o_2();
        run(hook, 14);
        assertTrue(hook.flag);
    }

    @Test
    public void k15Unregisters() {
        var manager = ctx.getSystemService(ConnectivityManager.class);
        // After kind 15, no network callbacks remain registered, the field is null, and exactly
        // one log line was written.
        var nbi = new NetworkBreadcrumbsIntegration(ctx, logger);
        nbi.J = new ConnectivityManager.NetworkCallback();
        manager.registerDefaultNetworkCallback(nbi.J);
        run(nbi, 15);
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        assertNull(nbi.J);
        assertEquals(List.of("NetworkBreadcrumbsIntegration"), got);
    }

    @Test
    public void k16Replay() throws Exception {
        // The breadcrumbs file is written once and shared by both runs; each replay event is
        // expected to carry the crumb list.
        Files.writeString(new File(cache, "breadcrumbs.json").toPath(), "[\"crumb\"]");
        // Two runs: a session segment with id 3, and a segment marked BUFFER, which is expected to
        // be sent with segment id 0 instead of 3.
        run(replay("segment.id=3"), 16);
        run(replay("segment.id=3\nreplay.type=BUFFER"), 16);
        // got holds pairs of hint and event, so indexes 0 and 1 come from the first run and index
        // 3 is the event from the second.
        var hint = (Hint) got.get(0);
        var session = (SentryReplayEvent) got.get(1);
        var buffer = (SentryReplayEvent) got.get(3);
        assertTrue(hint.typeCheckHint instanceof n_2);
        // Of the recorded timestamps 12000, 11000 and 99000, only 11000 and 12000 are expected, in
        // ascending order.
        assertEquals(List.of(11000L, 12000L), hint.f.E.stream().map(e -> e.timestamp).toList());
        assertEquals(List.of(3, 0), List.of(session.segmentId, buffer.segmentId));
        assertEquals(List.of(SentryReplayEvent.ReplayType.SESSION, SentryReplayEvent.ReplayType.BUFFER), List.of(session.replayType, buffer.replayType));
        assertEquals(List.of(List.of("crumb"), List.of("crumb")), List.of(session.breadcrumbs, buffer.breadcrumbs));
        // The replay_old directory is removed, while the current replay_a1 directory is kept.
        assertFalse(new File(cache, "replay_old").exists());
        assertTrue(new File(cache, "replay_a1").exists());
    }

    @Test
    public void k17ViewList() throws Exception {
        var root = activity().getWindow().getDecorView();
        var spy = new v_2();
        // The same list instance must appear in the map looked up after the run, and it must
        // already contain the decor view of the activity created above.
        run(spy, 17);
        assertSame(spy.E, B_2.c.getValue().get(B_2.b.getValue()));
        assertTrue(spy.E.contains(root));
    }

    @Test
    public void k18Capture() {
        var window = new D_2();
        // The recorder reports through got::add, and the decor view of a live activity serves as
        // its root.
        var rec = window.K = new ScreenshotRecorder(options(), got::add);
        rec.I = new WeakReference<>(activity().getWindow().getDecorView());
        run(window, 18);
        // Capture finishes through the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report is expected, and it must be the same object the recorder holds.
        assertEquals(List.of(rec.L), got);
        assertTrue(rec.Q.get() && !rec.O.get());
    }

    @Test
    public void k19Clears() throws Exception {
        var observer = options().observer;
        var file = observer.b.a().file;
        // The file is filled first, so a length of zero afterwards shows that kind 19 truncated
        // it.
        Files.writeString(file.toPath(), "crumb");
        run(observer, 19);
        assertEquals(0, file.length());
    }

    @Test
    public void k20Deactivates() {
        var view = new View(ctx);
        // Kind 20 is expected to hide the overlay's view.
        run(new OverlayHost(new Overlay(view)), 20);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void k21Emits() {
        var conn = new Connectivity(ctx);
        var caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is shadowed to report Wi-Fi transport, so the watcher is expected to
        // emit one list containing wifi.
        shadowOf(conn.manager).setNetworkCapabilities(conn.manager.getActiveNetwork(), caps);
        run(new ConnectivityWatcher(conn, got::add), 21);
        assertEquals(List.of(List.of("wifi")), got);
    }

    @Test
    public void k22Release() {
        var pa = new PlaybackAnalytics();
        pa.listeners.listeners.add(got::add);
        // Kind 22 is expected to pass listeners the value stored under key 1028 and then empty the
        // listener list.
        run(pa, 22);
        assertSame(pa.latestTimes.get(1028), got.get(0));
        assertTrue(pa.listeners.listeners.isEmpty());
    }

    @Test
    public void k23Refresh() {
        var session = new PlaybackSession(new PlayerHost());
        session.idleMillis = 300000;
        // Kind 23 is expected to request a refresh on the host and reset the idle time from 300000
        // to 0.
        run(session, 23);
        assertTrue(session.host.state.refreshRequested);
        assertEquals(0, session.idleMillis);
    }

    @Test
    public void k24Runs() {
        // Kind 24 runs the wrapped lambda.
        run(new io.sentry.android.replay.util.a_2(() -> got.add("z")), 24);
        assertEquals(List.of("z"), got);
    }

    @Test
    public void k25Prefetch() {
        var startup = new EngineStartup(new EngineLoader());
        // Kind 25 prefetches the default font, so the engine's defaultFont becomes non-null.
        run(startup, 25);
        assertNotNull(startup.loader.jni.defaultFont);
    }

    @Test
    public void k26CountDown() {
        var countdown = new rF(1, () -> got.add("zero"));
        run(countdown, 26);
        assertEquals(List.of("zero"), got);
    }

    @Test
    public void kElseQuits() throws Exception {
        var thread = new HandlerThread("t");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so the quit cannot arrive
        // before the looper exists.
        thread.getLooper();
        // Kind 99 is expected to quit the thread's looper, which lets the thread finish within the
        // join timeout.
        run(thread, 99);
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void errorPaths() throws Exception {
        var counter = new PendingCounter(0, () -> got.add("idle"));
        // From 0 the count drops to -1, which fails with an IllegalStateException whose message is
        // the new count.
        assertEquals("-1", assertThrows(IllegalStateException.class, () -> run(counter, 2)).getMessage());
        var failing = loader(1);
        // Two runs with result code 1 are expected to leave a single error message that names the
        // code.
        run(failing, 7);
        run(failing, 7);
        assertEquals(List.of("fetchFonts result is not OK. (1)"), got);
        got.clear();
        var window = new D_2();
        var rec = window.K = new ScreenshotRecorder(options(), got::add);
        // Each following step changes the recorder's state before another kind 18 run; got is
        // expected to collect ScreenshotRecorder, Content, null, Root and Window in exactly that
        // order.
        rec.P.set(false);
        run(window, 18);
        rec.P.set(true);
        rec.O.set(false);
        rec.Q.set(true);
        run(window, 18);
        rec.O.set(true);
        run(window, 18);
        // A content view is used as the root instead of the decor view.
        rec.I = new WeakReference<>(activity().findViewById(android.R.id.content));
        run(window, 18);
        assertEquals(Arrays.asList("ScreenshotRecorder", "Content", null, "Root", "Window"), got);
        got.clear();
        // A missing segment file and a negative segment id each cause the replay directory to be
        // deleted, and the logger records No and Incorrect for them, in that order.
        for (String segment : new String[] {null, "segment.id=-1"}) {
            run(replay(segment), 16);
            assertFalse(new File(cache, "replay_a1").exists());
        }
        assertEquals(List.of("No", "Incorrect"), got);
    }
}
