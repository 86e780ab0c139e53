/*
 * Exercises MultiHolder, whose constructors prepare it for one of many unrelated jobs according to
 * their argument types or an integer selector, keeping the working objects in its payload and aux
 * fields. Each test builds a holder for one job, often casts payload or aux to the type that job
 * stores there, and checks the matching method. The jobs covered include JSON writing,
 * work-database queries, event dispatch, media event forwarding, request building and property
 * loading. Robolectric supplies the application, package manager, audio service and main looper.
 */
package io.sentry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.dispatch.MultiDispatcher;
import androidx.media3.decoder.flac.FlacExtractor;
import androidx.work.impl.WorkDatabase_Impl;
import com.google.android.gms.internal.ads.Gn;
import io.sentry.protocol.t_2;
import io.sentry.protocol.u_2;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StringWriter out = new StringWriter();
    /**
     * Selector 1 makes the holder write JSON into out, which the tests read back as text.
     */
    private final MultiHolder json = new MultiHolder(out, 1);
    private final List<Object> seen = new ArrayList<>();
    private final WorkDatabase_Impl db = new WorkDatabase_Impl();
    /**
     * With selector 0 over the database, aux accepts dependency rows and the holder's queries read
     * them back.
     */
    private final MultiHolder work = new MultiHolder(db, 0);

    /**
     * Runs call on a new single-thread executor and waits for its result. Database queries go
     * through here because getTags called on the test thread throws IllegalStateException, as
     * errorPaths shows.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Runs every message posted to the main looper, so work posted to the handler happens at a
     * known point.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MultiHolder media() {
        D0.Q_2 listener = new D0.Q_2() {
            public void C(int w, D0.I_2 id, A0.g_2 d) { seen.add("C" + w + id.a); }
            public void D(int w, D0.I_2 id, A0.g_2 d) { seen.add("D" + w); }
            public void c(int w, D0.I_2 id, D0.A_2 i, A0.g_2 d) { seen.add("c" + w); }
            public void j(int w, D0.I_2 id, D0.A_2 i, A0.g_2 d) { seen.add("j" + w); }
            public void t(int w, D0.I_2 id, D0.A_2 i, A0.g_2 d) { seen.add("t" + w); }
            public void v(int w, D0.I_2 id, D0.A_2 i, A0.g_2 d, IOException e, boolean x) { seen.add("v" + w + x); }
        };
        // The source's 3 is added to each event's window index, so 2 becomes 5 and 0 becomes 3. An
        // id numbered 7, like the registered child, is forwarded with its name paired with "u". An
        // id numbered 8 is dropped.
        n0.U_2 source = new n0.U_2("u", 3, listener);
        source.c.add(new D0.I_2("child", 7));
        return new MultiHolder(new Gn(new j0.n_2(new Handler(Looper.getMainLooper()))), source);
    }

    /**
     * Builds request parameters with the given debug flag and E set to 2. It then asks a holder
     * built from a one-entry extra map and the app to build the request.
     */
    private H3.u_2 request(boolean debug) {
        U3.e_2 params = new U3.e_2();
        params.b = new U3.a_2();
        params.b.D = debug;
        params.b.E = 2;
        return new MultiHolder(new H3.f(Map.of("k", "v")), app).buildRequest(null, params);
    }

    @Test
    public void getInstanceReturnsOneHolder() {
        assertSame(MultiHolder.getInstance(), MultiHolder.getInstance());
    }

    @Test
    public void removeSpanAtSelectionDeletesTouchedSpan() {
        // The span covers ":)" at offsets 2 to 4, with the caret at 4 just after it. Pressing
        // delete removes the whole spanned text, not one character.
        SpannableStringBuilder text = new SpannableStringBuilder("ab:)cd");
        text.setSpan(new X.s_2(), 2, 4, 0);
        Selection.setSelection(text, 4);
        assertTrue(MultiHolder.removeSpanAtSelection(text, new KeyEvent(0, KeyEvent.KEYCODE_DEL), false));
        assertEquals("abcd", text.toString());
    }

    @Test
    public void writesJsonObject() {
        json.n().A("a").B(true).A("b").d(-2).A("c").e(1.5).A("d").f(0.25).A("e").l("q\"\n").A("f");
        json.nullValue().A("g").u(null).A("h").q(u0_2.D, Map.of("k", Map.of("m", 1))).A("i").k().F();
        // The expected text shows the quote and newline in the string escaped. Under u0_2.D the
        // inner map stored at "k" is written as null.
        assertEquals("{\"a\":true,\"b\":-2,\"c\":1.5,\"d\":0.25,\"e\":\"q\\\"\\n\",\"f\":null,\"g\":null,"
                + "\"h\":{\"k\":null},\"i\":null}", out.toString());
    }

    @Test
    public void getDependentWorkIdsAndTagsQueryDatabase() throws Exception {
        ((k2.b_2) work.aux).a("b", "a");
        ((k2.b_2) work.aux).a("c", "a");
        ((k2.b_2) new MultiHolder(db, 23).aux).a("t", "b");
        // The rows written through aux are b and c depending on a, and tag t on b. The queries
        // return them in insertion order.
        assertEquals(List.of("b", "c"), offMain(() -> work.getDependentWorkIds("a")));
        assertEquals(List.of("t"), offMain(() -> work.getTags("b")));
    }

    @Test
    public void envelopeHoldsHeaderAndItem() {
        e1_2 item = new e1_2();
        t_2 id = new t_2("0123456789abcdef0123456789abcdef");
        // An event id, a null second argument and one item build an envelope whose header in
        // payload holds that id, while aux lists the items.
        MultiHolder h = new MultiHolder(id, null, item);
        assertSame(id, ((SentryEnvelopeHeader) h.payload).eventId);
        assertEquals(List.of(item), h.aux);
    }

    @Test
    public void lockGuardsMap() {
        // Selector 11 pairs a ReentrantLock in payload with a map in aux that keeps insertion
        // order, as the key order "k", "b" shows.
        MultiHolder h = new MultiHolder(11);
        assertTrue(((ReentrantLock) h.payload).tryLock());
        ((Map) h.aux).put("k", 1);
        ((Map) h.aux).put("b", 2);
        assertEquals(List.of("k", "b"), new ArrayList<>(((Map) h.aux).keySet()));
    }

    @Test
    public void dispatchEventReachesFlowAndState() {
        MultiHolder h = new MultiHolder(15);
        b2.q_2 event = new b2.q_2();
        h.dispatchEvent(event);
        h.dispatchEvent(new b2.o_2("p"));
        // After two dispatches the payload collection holds three entries. Aux records the first
        // event object and, for the second event, only its string "p".
        assertEquals(3, ((G5.i_2) h.payload).a.size());
        assertEquals(List.of(event, "p"), ((m2.j) h.aux).a);
    }

    @Test
    public void pollMotionEventDropsOlderAndReturnsMatch() {
        MultiHolder h = new MultiHolder(29);
        for (long t : new long[] {5, 7, 9}) {
            ((LongSparseArray) h.payload).put(t, MotionEvent.obtain(0, t, 0, 0, 0, 0));
            ((PriorityQueue) h.aux).add(t);
        }
        q5.z_2 scrub = new q5.z_2();
        scrub.a = 7;
        // Polling with time 7 discards the older entry at 5, then returns and removes the event at
        // 7. Only 9 is left in both structures.
        assertEquals(7, h.pollMotionEvent(scrub).getEventTime());
        assertEquals(List.of(9L), new ArrayList<>((PriorityQueue) h.aux));
        assertEquals(1, ((LongSparseArray) h.payload).size());
    }

    @Test
    public void addTagKeepsTag() {
        MultiHolder h = new MultiHolder(0);
        // The tag is stored in the aux set as a u_2 built from key and value.
        h.addTag("k", "v");
        assertTrue(((Set) h.aux).contains(new u_2("k", "v")));
    }

    @Test
    public void peekFirstItemReturnsLastPushed() {
        S1_2 top = new S1_2();
        MultiHolder h = new MultiHolder(u0_2.D, top);
        // Payload is a deque, and peekFirstItem returns its most recently pushed item: first the
        // one given to the constructor, then the newer push.
        assertSame(top, h.peekFirstItem());
        top = new S1_2();
        ((Deque) h.payload).push(top);
        assertSame(top, h.peekFirstItem());
    }

    @Test
    public void aBuildsDefaultDataSource() throws Exception {
        File file = File.createTempFile("media", ".bin");
        Files.writeString(file.toPath(), "abc");
        // The object returned by a() opens a file URI and yields the file's bytes unchanged.
        assertEquals("abc", new String(new MultiHolder(app, 0).a().open(Uri.fromFile(file)).readAllBytes()));
    }

    @Test
    public void pSendsBroadcastToPackage() {
        // The call returns SUCCESS after sending an intent whose action is the argument and whose
        // target is limited to the package "com.x".
        assertEquals(b3.l_2.SUCCESS, new MultiHolder("com.x", app).p("go"));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("go", sent.getAction());
        assertEquals("com.x", sent.getPackage());
    }

    @Test
    public void setVolumeScalesMusicStream() {
        AudioManager am = app.getSystemService(AudioManager.class);
        MultiHolder h = new MultiHolder("muted", am);
        h.setVolume(0.75, false);
        // Stream 3 is set to its maximum times 0.75, rounded with rint. A maximum of 15 gives
        // rint(11.25) = 11.
        assertEquals((int) Math.rint(am.getStreamMaxVolume(3) * 0.75), am.getStreamVolume(3));
        assertNull(h.aux);
    }

    @Test
    public void getTrackOutputMatchesType() {
        D0.l0_2 audio = new D0.l0_2();
        MultiHolder h = new MultiHolder(new D0.l0_2[] {new D0.l0_2(), audio}, new int[] {2, 1});
        // Types and outputs are matched by index, so type 1 returns the second output. A type with
        // no match, such as 3, yields a new L0.o_2 instead.
        assertSame(audio, h.getTrackOutput(1));
        assertTrue(h.getTrackOutput(3) instanceof L0.o_2);
    }

    @Test
    public void postEventRunsOnHandler() {
        g0.b0_2 event = new g0.b0_2();
        new MultiHolder((Consumer<Object>) seen::add, new Handler(Looper.getMainLooper())).postEvent(event);
        // The event is posted through the main-looper handler, so the consumer sees nothing until
        // the looper is idled.
        assertTrue(seen.isEmpty());
        idle();
        assertEquals(List.of(event), seen);
    }

    @Test
    public void buildRequestReadsManifestAndDebugSettings() {
        // With debug on, the request carries the id read from the application's manifest metadata,
        // both debug settings, the extra map and the package name.
        H3.u_2 info = request(true);
        assertEquals("ca-app-pub-0000000000000000~0000000000", info.a_3);
        assertEquals(List.of(H3.s_2.GEO_OVERRIDE_NON_EEA, H3.s_2.PREVIEWING_DEBUG_MESSAGES), info.i);
        assertEquals(Map.of("k", "v"), info.e);
        assertEquals(app.getPackageName(), info.g.E);
    }

    @Test
    public void b3BuildsQueueOnSharedHandler() {
        F2.h owner = new F2.h();
        H3.q_2 queue = (H3.q_2) new MultiHolder(owner, new H3.P_2()).b_3();
        // The queue uses the shared handler H3.C_2.a and the object returned by the owner's C().
        assertSame(H3.C_2.a, queue.b);
        assertSame(owner.C(), queue.c);
    }

    @Test
    public void getBuildsRegistryFromContext() {
        G2.e_2 registry = (G2.e_2) new MultiHolder(new P4.c_2(), new C0.j(app)).get();
        // The registry returned by get holds the application context taken from the C0.j wrapper.
        assertSame(app, registry.a);
    }

    @Test
    public void gEncodesReplyThroughCodec() {
        io.sentry.internal.debugmeta.c_2 meta = new io.sentry.internal.debugmeta.c_2(null);
        meta.F = new N4.z_2();
        ((N4.z_2) meta.F).G = new A5.m_2();
        MultiHolder h = new MultiHolder();
        h.payload = (s5.g_2) b -> seen.add(new String(b.array()));
        h.aux = meta;
        // The list is encoded as the JSON text [1,"a"], and that text reaches the payload sender
        // as one byte buffer.
        h.g(List.of(1, "a"));
        assertEquals(List.of("[1,\"a\"]"), seen);
    }

    @Test
    public void onMethodCallAnswersDeviceInfo() {
        A5.o_2 result = new A5.o_2() {
            public void a(Object value) { seen.add(value); }
            public void c() { seen.add("none"); }
        };
        FeatureInfo feature = new FeatureInfo();
        feature.name = "f.x";
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(feature);
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(new FeatureInfo());
        MultiHolder h = new MultiHolder(app.getSystemService(android.app.ActivityManager.class), app.getPackageManager());
        // The reply map includes the device model and the names of available system features. The
        // feature without a name is left out of that list.
        h.onMethodCall(new A5.n_2("getDeviceInfo"), result);
        // Any other method name gets the c() callback, which is recorded here as "none".
        h.onMethodCall(new A5.n_2("other"), result);
        assertEquals(Build.MODEL, ((Map) seen.get(0)).get("model"));
        assertEquals(List.of("f.x"), ((Map) seen.get(0)).get("systemFeatures"));
        assertEquals("none", seen.get(1));
    }

    @Test
    public void mediaEventsAreMappedAndPosted() {
        MultiHolder h = media();
        D0.I_2 id = new D0.I_2("p", 7);
        h.C(2, id, null);
        h.D(2, id, null);
        h.c(1, id, null, null);
        h.j(1, id, null, null);
        h.t(1, id, null, null);
        h.v(0, id, null, null, null, true);
        idle();
        // Each listener call arrives with its window index shifted by 3, and only after the looper
        // is idled.
        assertEquals(List.of("C5" + Pair.create("u", "p"), "D5", "c4", "j4", "t4", "v3true"), seen);
    }

    @Test
    public void createExtractorBuildsExtension() {
        MultiHolder h = new MultiHolder(new B0.c_2(new MultiDispatcher(11)));
        // The flags passed in are given to the new FlacExtractor unchanged.
        assertEquals(5, ((FlacExtractor) h.createExtractor(5)).flags);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkGlyphSupportCachesResult() {
        ByteBuffer table = ByteBuffer.allocate(8).putShort(0, (short) 4).putInt(4, 4);
        X.l_2 glyph = new X.l_2(new K.o_2(table, 4));
        assertTrue(new MultiHolder(new X.c_2(), null).checkGlyphSupport("xa", 1, 2, glyph));
        // After the check for "xa" succeeds, the glyph's c field holds 2.
        assertEquals(2, glyph.c);
    }

    @Test
    public void loadPropertiesReadsFile() throws Exception {
        File file = File.createTempFile("sentry", ".properties");
        Files.writeString(file.toPath(), "dsn=x");
        // The path given to the constructor is read as a properties file, and its dsn entry comes
        // back.
        assertEquals("x", new MultiHolder(new v0_2(), file.getPath()).loadProperties().getProperty("dsn"));
    }

    @Test
    public void jsonWriterErrors() {
        json.n().A("a");
        // A second name right after a name is rejected, and so is NaN while the writer is strict.
        assertThrows(IllegalStateException.class, () -> json.A("b"));
        assertThrows(IllegalArgumentException.class, () -> json.f(Double.NaN));
        json.o(true);
        // After o(true) the same NaN is accepted and written as NaN.
        json.f(Double.NaN);
        // A holder built with selector 2 rejects positive infinity.
        assertThrows(IllegalArgumentException.class, () -> new MultiHolder(out, 2).e(Double.POSITIVE_INFINITY));
        ((io.sentry.vendor.gson.stream.JsonWriter) json.payload).F = 0;
        // With the writer's F field set to 0, a name is rejected as well. The output stops at what
        // was written before the errors.
        assertThrows(IllegalStateException.class, () -> json.A("c"));
        assertEquals("{\"a\":NaN", out.toString());
    }

    @Test
    public void errorPaths() throws Exception {
        // A null work id yields an empty list rather than an error.
        assertEquals(List.of(), offMain(() -> work.getDependentWorkIds(null)));
        assertThrows(IllegalStateException.class, () -> work.getTags("a"));
        assertNull(new MultiHolder(new v0_2(), "/nonexistent").loadProperties());
        // A missing file and an unreadable one both give null. Only the unreadable file logs a
        // failure under the Sentry tag, as the first log entry.
        assertNull(new MultiHolder(new v0_2(), "/proc/self/mem").loadProperties());
        assertTrue(ShadowLog.getLogsForTag("Sentry").get(0).msg.startsWith("Failed to load Sentry configuration from file: /proc/self/mem"));
        // A null header with an item list is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new MultiHolder((SentryEnvelopeHeader) null, List.of()));
        MultiHolder h = media();
        h.C(0, new D0.I_2("p", 8), null);
        idle();
        assertTrue(seen.isEmpty());
        // With debug off, the request has no debug settings.
        assertEquals(List.of(), request(false).i);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // Removing the manifest metadata makes request building throw H3.U_2 with code 3.
        assertEquals(3, assertThrows(H3.U_2.class, () -> request(true)).a);
    }

    @Test
    public void createExtractorErrors() {
        MultiHolder missing = new MultiHolder(new B0.c_2(null) {
            public Constructor b() throws ClassNotFoundException { throw new ClassNotFoundException(); }
        });
        // When the constructor lookup throws ClassNotFoundException, createExtractor returns null
        // and sets the flag kept in aux.
        assertNull(missing.createExtractor());
        assertTrue(((AtomicBoolean) missing.aux).get());
        // The no-argument createExtractor on a holder built from a working B0.c_2 throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MultiHolder(new B0.c_2(new MultiDispatcher(11))).createExtractor());
    }
}
