/*
 * Tests TaggedWrapper, one class whose behavior depends on which constructor builds it and, for
 * most constructors, on an integer tag. Each test wraps one kind of target, such as a provider, a
 * store, a flow, a task fetcher, a recorder or an executor, and checks the method that applies to
 * it. The list seen collects what callbacks deliver, and result records both successes and errors
 * into it. The load tests share a single wrapper bound to tracker. Tests that depend on static
 * state, such as ReadyFlag.ready, set it themselves first.
 */
package app.dispatch2;

import static org.junit.Assert.*;

import ads.AdLoaderClient;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonWriter;
import android.view.View;
import apierrors.ApiCallException;
import apierrors.ApiStatus;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.z3_2;
import datasource.SourceInputStream;
import io.sentry.android.core.C_2;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import loader.TaskLoader;
import measurement.*;
import media.AudioAttributesSpec;
import media.ParseFailure;
import messaging.CallResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import persist.SharedFlowSource;
import playback.LoadTracker;
import provider.ValueHandler;
import provider.ValueProvider;
import storage.EventDatabase;
import store.ValueStore;
import sync.ReadyFlag;
import tasks.PendingTask;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    /**
     * Opening tag with a duration of 40 and no timescale attribute. parseBuildsManifest appends
     * streams and the closing tag to it, and errorPaths reuses it alone or with a stray end tag to
     * force parse failures.
     */
    private static final String ROOT = "<SmoothStreamingMedia Duration=\"40\">";
    /**
     * Holds callback values in call order. JUnit 4 creates a new test instance per method, so each
     * test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Success values are recorded as they are, and errors as "code: message", so one list shows
     * both outcomes in order.
     */
    private final CallResult result = new CallResult() {
        public void success(Object value) {
            seen.add(value);
        }

        public void error(Object details, String code, String message) {
            seen.add(code + ": " + message);
        }
    };
    private final LoadTracker tracker = new LoadTracker();
    /**
     * Shared only by loadCallbacksReachTracker, which expects its load callbacks to update
     * tracker.
     */
    private final TaggedWrapper load = new TaggedWrapper(tracker, 0);

    /**
     * Builds a finished task whose failure carries an API status with the given code, which is the
     * input then() inspects.
     */
    private static TaskImpl failed(int code) {
        return new TaskImpl(null, new ApiCallException(new ApiStatus(code)), false);
    }

    /**
     * writeTo writes a named member, so this helper supplies the enclosing object around it and
     * returns the resulting JSON text.
     */
    private static String json(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new TaggedWrapper(body, 0).writeTo(writer);
        writer.endObject().close();
        return out.toString();
    }

    /**
     * The base URI ends in a Manifest segment, and stream URLs in the result are resolved against
     * its directory.
     */
    private static Object parse(String xml) throws Exception {
        return new TaggedWrapper(0).parse(Uri.parse("http://h/v.ism/Manifest"), new SourceInputStream(new ByteArrayInputStream(xml.getBytes())));
    }

    @Test
    public void tagConstructorBuildsTarget() {
        // The tag alone picks the target. Tag 5 leaves it null, 17 builds an AtomicBoolean
        // starting false, 21 an empty LinkedHashMap, and 29 and 0 build other instances.
        assertNull(new TaggedWrapper(5).target);
        assertFalse(((AtomicBoolean) new TaggedWrapper(17).target).get());
        assertEquals(new LinkedHashMap<>(), new TaggedWrapper(21).target);
        assertTrue(new TaggedWrapper(29).target instanceof C_2);
        assertTrue(new TaggedWrapper(0).target instanceof XmlPullParserFactory);
        // A MetaSource argument takes no tag and still yields a c_2 target.
        assertTrue(new TaggedWrapper(new meta.MetaSource() {}).target instanceof io.sentry.internal.debugmeta.c_2);
    }

    @Test
    public void specBuildsAudioAttributes() {
        // Spec values 2, 1, 1 are expected as content type 2, a set low flag bit and usage 1.
        // Capture policy 1 and spatialization 0 do not come from the spec.
        AudioAttributes a = (AudioAttributes) new TaggedWrapper(new AudioAttributesSpec(2, 1, 1)).target;
        assertEquals(List.of(2, 1, 1, 1, 0), List.of(a.getContentType(), a.getFlags() & 1, a.getUsage(), a.getAllowedCapturePolicy(), a.getSpatializationBehavior()));
    }

    @Test
    public void b4RequestsBanner() {
        // b_4 returns a handle, and unwrap gives the ad view. Its layout is expected at 320 by 50
        // with a Bundle as its tag.
        View ad = (View) new TaggedWrapper(new AdLoaderClient(RuntimeEnvironment.getApplication()), 0).b_4().unwrap();
        assertEquals(List.of(320, 50), List.of(ad.getLayoutParams().width, ad.getLayoutParams().height));
        assertTrue(ad.getTag() instanceof Bundle);
    }

    @Test
    public void b3ReturnsProvidedValue() {
        assertEquals("v", new TaggedWrapper((ValueProvider) () -> "v", 0).b_3());
    }

    @Test
    public void thenActsOnStatusCode() {
        TaskImpl fresh = new TaskImpl("id", null, false);
        TaggedWrapper w = new TaggedWrapper(new AppSetIdFetcher(() -> fresh), 0);
        // Codes 43001, 43002, 43003 and 17 make then() fall back to the fetcher, so the fetcher's
        // own task comes back unchanged.
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertSame(fresh, w.then(failed(code)));
        }
        // Code 43000 and code 15 instead produce a pending task failed with an internal-error or a
        // timed-out message.
        assertTrue(((PendingTask) w.then(failed(43000))).getFailure().getMessage().contains("internal error"));
        assertTrue(((PendingTask) w.then(failed(15))).getFailure().getMessage().contains("timed out"));
        // Any other status code, a successful task, a task with its boolean flag set, and a
        // failure that is not an ApiCallException all pass through as the same object.
        for (TaskImpl t : new TaskImpl[] {failed(99), new TaskImpl("x", null, false), new TaskImpl(null, null, true), new TaskImpl(null, new Exception(), false)}) {
            assertSame(t, w.then(t));
        }
    }

    @Test
    public void updateAndGetDataUseStore() {
        Map<Object, Object> prefs = Map.of("n", 1);
        SharedFlowSource data = new SharedFlowSource();
        TaggedWrapper w = new TaggedWrapper(new ValueStore() {
            public Object update(Function2 f, Continuation c) {
                return f.invoke(prefs, c);
            }

            public Flow getData() {
                return data;
            }
        }, 0);
        assertEquals(Map.of("n", 2), w.update((p, c) -> ((Map) p).put("n", 2), null));
        assertSame(data, w.getData());
    }

    @Test
    public void cForwardsPayload() {
        yd handler = new yd();
        z3_2 payload = new z3_2();
        new TaggedWrapper(handler, 0).c(payload);
        assertEquals(List.of(payload), handler.received);
    }

    @Test
    public void collectForwardsValuesUntilFlowCloses() {
        SharedFlowSource flow = new SharedFlowSource();
        // Emitted before collection starts, so collect must deliver values already held by the
        // flow as well as later ones.
        flow.emit("a");
        TaggedWrapper w = new TaggedWrapper(flow, 0);
        Continuation<Object> done = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { seen.add(result); }
        };
        // While the flow is open, collect suspends and returns the suspension marker. done is
        // resumed with Unit once close() ends the flow, which is why Unit follows "a" and "b".
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), w.collect((v, c) -> seen.add(v), done));
        flow.emit("b");
        flow.close();
        assertEquals(List.of("a", "b", Unit.INSTANCE), seen);
        // On a closed flow, collect completes at once and returns Unit directly, so the null
        // continuation is not needed.
        assertSame(Unit.INSTANCE, w.collect((v, c) -> seen.add(v), null));
    }

    @Test
    public void writeToInlinesOrDigestsBody() throws Exception {
        // A 3-byte body is inlined as its Base64 text, including the encoder's trailing newline,
        // next to its length.
        assertEquals("{\"params\":{\"body\":\"YWJj\\n\",\"bodylength\":3}}", json("abc".getBytes()));
        // 12000 bytes is past the inline limit, so the body is replaced by the MD5 hex digest of
        // its default-flag Base64 text. bodylength still reports the raw byte count.
        byte[] big = new byte[12000];
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(android.util.Base64.encodeToString(big, 0).getBytes()));
        assertEquals("{\"params\":{\"bodydigest\":\"" + md5 + "\",\"bodylength\":12000}}", json(big));
    }

    @Test
    public void executorSchedulesSubmitsAndShutsDown() throws Exception {
        // Tag 28 builds an executor target. r schedules with a millisecond delay, submit runs now,
        // k shuts down with a timeout and g reports termination.
        TaggedWrapper w = new TaggedWrapper(28);
        long start = System.nanoTime();
        // The 100 ms delay must pass before the task runs, so at least 100,000,000 ns elapse by
        // the time get returns.
        w.r(() -> seen.add("late"), 100).get();
        assertTrue(System.nanoTime() - start >= 100_000_000L);
        w.submit(() -> seen.add("now")).get();
        assertEquals(List.of("late", "now"), seen);
        // Scheduled a minute out so it is still pending when k is called, which keeps g false
        // until then.
        w.r(() -> seen.add("never"), 60_000);
        assertFalse(w.g());
        // k(50) ends the executor without running the pending task, so seen stays at two entries.
        w.k(50);
        assertTrue(w.g());
        assertEquals(2, seen.size());
    }

    @Test
    public void getReturnsTargetOrEventDatabase() {
        // With tag 3, get returns the target unchanged.
        assertEquals("t", new TaggedWrapper("t", 3).get());
        // Tag 1 wrapping a context wrapper builds a new EventDatabase on each get, so two calls
        // return distinct objects.
        TaggedWrapper w = new TaggedWrapper(new TaggedWrapper(RuntimeEnvironment.getApplication(), 0), 1);
        EventDatabase db = (EventDatabase) w.get();
        assertNotSame(db, w.get());
        assertEquals("com.google.android.datatransport.events", db.getDatabaseName());
        assertEquals(EventDatabase.SCHEMA_VERSION, db.getWritableDatabase().getVersion());
        db.close();
    }

    @Test
    public void lKeepsLastHandler() {
        AtomicReference<Object> ref = new AtomicReference<>(new ValueHandler() {});
        ValueHandler h = new ValueHandler() {};
        // l stores the new handler in the reference, replacing the one set before.
        new TaggedWrapper(ref, 0).l(h);
        assertSame(h, ref.get());
    }

    @Test
    public void flutterCallbacksCompleteResult() {
        TaggedWrapper w = new TaggedWrapper(result, 0);
        // w(true) reports true as success, and E reports the permission-in-progress error, which
        // result records as code and message.
        w.w(true);
        w.E();
        // y on a ReplySink wrapper replies with null, the last entry expected in seen.
        new TaggedWrapper((flutterbridge.ReplySink) seen::add, 0).y();
        assertEquals(Arrays.asList(true, "permissionRequestInProgress: Another permission request is already in progress", null), seen);
    }

    @Test
    public void loadCallbacksReachTracker() {
        // The tracker passes reported failures to seen, and loaded becomes true once a completion
        // is accepted.
        tracker.listener = seen::add;
        // With the ready flag set, a cancel changes nothing and a completion marks the tracker
        // loaded.
        ReadyFlag.ready = true;
        load.onLoadCanceled(null, 1, 2, true);
        assertTrue(seen.isEmpty() && !tracker.loaded);
        load.onLoadCompleted(null, 1, 2);
        assertTrue(tracker.loaded);
        // With the flag cleared, a completion instead reports an exception caused by
        // ConcurrentModificationException.
        ReadyFlag.ready = false;
        load.onLoadCompleted(null, 1, 2);
        assertTrue(((Exception) seen.get(0)).getCause() instanceof ConcurrentModificationException);
        java.io.IOException cause = new java.io.IOException();
        // Load errors reach the listener as the raw cause, and the loader is told not to retry.
        assertSame(TaskLoader.DONT_RETRY, load.onLoadError(null, 1, 2, cause, 3));
        assertSame(cause, seen.get(1));
    }

    @Test
    public void parseBuildsManifest() throws Exception {
        // Holds one quality level and two chunks. The second chunk has no t, so its start is
        // derived from the first: 5 + 20 = 25.
        StreamManifest m = (StreamManifest) parse(ROOT + "<StreamIndex Url=\"Q({bitrate})/F({start time})\">"
                + "<QualityLevel Bitrate=\"230000\" MaxWidth=\"320\"/><c t=\"5\" d=\"20\"/><c d=\"15\"/></StreamIndex></SmoothStreamingMedia>");
        StreamManifest.Stream s = m.streams.get(0);
        // Timescale falls back to 10,000,000 when the root has none. The URL template is resolved
        // against the manifest directory with its placeholders kept.
        assertEquals(List.of(10_000_000L, 40L, "http://h/v.ism/Q({bitrate})/F({start time})", 230000, 320), List.of(m.timescale, m.duration, s.url, s.tracks.get(0).bitrate, s.tracks.get(0).maxWidth));
        assertEquals(List.of(5L, 25L), s.chunkStartTimes);
    }

    @Test
    public void recorderLogsErrorEvent() {
        EventRecorder recorder = new EventRecorder();
        // A host with a non-null first argument and no logger. errorPaths shows that tag 11
        // logging throws IllegalStateException without a host.
        recorder.host = new MeasurementHost(new Object(), null);
        Bundle params = new Bundle();
        // Tag 11 ignores the null origin and the name "x". It logs an error event with origin auto
        // and name _err, keeping the params bundle.
        new TaggedWrapper(recorder, 11).logEvent(null, "x", params);
        Bundle e = recorder.events.get(0);
        assertEquals(List.of("auto", "_err", params), Arrays.asList(e.getString("origin"), e.getString("name"), e.getBundle("params")));
    }

    @Test
    public void serviceLogsEventOrReportsMissingAppId() {
        // Submitted work runs inline, so each event is recorded before logEvent returns.
        MeasurementService service = new MeasurementService(Runnable::run);
        TaggedWrapper w = new TaggedWrapper(service, 0);
        // With no host, an empty origin is dropped without an event, while the later non-empty
        // origin is logged as given.
        w.logEvent("", "lost", null);
        w.logEvent("app", "open", null);
        assertEquals(List.of("app", "open"), List.of(service.events.get(0).getString("origin"), service.events.get(0).getString("name")));
        MeasurementLogger logger = new MeasurementLogger();
        // An initialized logger receives the missing-app-id message. errorPaths shows that an
        // uninitialized one makes the same call throw.
        logger.initialized = true;
        service.host = new MeasurementHost(null, logger);
        // A null origin is treated like an empty one: the message names the event and no event is
        // added.
        w.logEvent(null, "lost", null);
        assertEquals(List.of("AppId not known when logging event: lost"), logger.errorChannel.lines);
        assertEquals(1, service.events.size());
    }

    @Test
    public void videoEventsAreEmitted() {
        TaggedWrapper w = new TaggedWrapper((events.EventEmitter) seen::add, 0);
        // A buffering update is sent as one range from 0 to the buffered position, widened to
        // long.
        w.sendBufferingUpdate(5000);
        // Rotation 0 adds no rotationCorrection key, so the map holds only event, size and
        // duration. A 90 degree rotation adds the key.
        w.sendInitialized(640, 480, 90, 0);
        w.sendInitialized(1, 2, 3, 90);
        assertEquals(Map.of("event", "bufferingUpdate", "values", List.of(List.of(0, 5000L))), seen.get(0));
        assertEquals(Map.of("event", "initialized", "width", 640, "height", 480, "duration", 90L), seen.get(1));
        assertEquals(90, ((Map<?, ?>) seen.get(2)).get("rotationCorrection"));
    }

    @Test
    public void isDtmfKey() {
        // Digits, # and * are keys. A, and / and : just outside the digit range in ASCII, are not.
        for (char k : "0123456789#*A/:".toCharArray()) {
            assertEquals("0123456789#*".indexOf(k) >= 0, TaggedWrapper.isDtmfKey(k));
        }
    }

    @Test
    public void errorPaths() throws Exception {
        // A null target makes b_3 throw instead of returning null.
        assertThrows(IllegalStateException.class, () -> new TaggedWrapper(null, 0).b_3());
        assertThrows(IllegalStateException.class, () -> new TaggedWrapper(new EventRecorder(), 11).logEvent("app", "x", null));
        MeasurementService service = new MeasurementService(Runnable::run);
        service.host = new MeasurementHost(null, new MeasurementLogger());
        assertThrows(IllegalStateException.class, () -> new TaggedWrapper(service, 0).logEvent("", "x", null));
        // A stray end tag surfaces as ParseFailure wrapping the XML parser's exception. An
        // unterminated root and an empty self-closed root also fail.
        assertTrue(assertThrows(ParseFailure.class, () -> parse(ROOT + "</c>")).getCause() instanceof XmlPullParserException);
        assertThrows(ParseFailure.class, () -> parse(ROOT));
        assertThrows(ParseFailure.class, () -> parse("<SmoothStreamingMedia/>"));
        TaggedWrapper x = new TaggedWrapper(28);
        x.r(() -> {}, 60_000);
        // With the interrupt pending, k(60_000) returns early. The executor still ends, and the
        // flag remains set for Thread.interrupted to clear.
        Thread.currentThread().interrupt();
        x.k(60_000);
        assertTrue(Thread.interrupted() && x.g());
    }
}
