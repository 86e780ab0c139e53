/*
 * Tests MultiDispatcher, whose behavior is selected by the kind passed to its constructor, across
 * its entry points: create, createReaders, statusFor, apply, onReply, handleMessage, accept and
 * the extractor factory reached through MultiHolder. Replies from handleMessage accumulate in
 * replies, and DONE, a list holding one null, is the reply expected on success.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import agent.AgentPublisher;
import agent.VersionEntry;
import agent.VersionRegistry;
import alpha.AlphaReader;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient.CustomViewCallback;
import androidx.media3.decoder.flac.FlacExtractor;
import androidx.media3.decoder.flac.FlacLibrary;
import androidx.media3.decoder.midi.MidiExtractor;
import B0.c_2;
import beta.BetaReader;
import com.google.firebase.installations.FirebaseInstallationsRegistrar.Installations;
import core.DependencyContainer;
import core.TransportTarget;
import extraction.FormatReader;
import groups.Group;
import groups.GroupSet;
import io.sentry.MultiHolder;
import io.sentry.j1_2;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pairs.Duo;
import playback.Holder;
import playback.MediaPart;
import report.Payload;
import status.StatusRequest;
import storage.EventDatabase;
import tracks.TrackEntry;
import v4.TypeKey;

@RunWith(RobolectricTestRunner.class)
public class MultiDispatcherTest {
    private static final List<Object> DONE = Collections.singletonList(null);
    private final List<Object> replies = new ArrayList<>();
    private final j1_2 reply = replies::add;

    private static MultiDispatcher of(int kind) {
        return new MultiDispatcher(kind);
    }

    /**
     * Answers only lookups for VersionEntry with the given set; every other type gets an empty
     * set.
     */
    private static DependencyContainer container(Set<?> entries) {
        return new DependencyContainer() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> allOf(TypeKey<T> key) {
                return key.equals(TypeKey.of(VersionEntry.class)) ? (Set<T>) entries : Set.of();
            }
        };
    }

    @Test
    public void createBuildsInstallationsOnContainer() {
        DependencyContainer c = container(Set.of());
        assertSame(c, ((Installations) of(8).create(c)).container);
    }

    @Test
    public void createPublishesVersionsWithSharedRegistry() {
        // Clearing the static registry makes the first create start a fresh one, which the second
        // create then shares.
        VersionRegistry.instance = null;
        AgentPublisher first = (AgentPublisher) of(3).create(container(Set.of(new VersionEntry("core", "1.2"))));
        // Trace: the first agent combines its container's core/1.2 with the registry's kt/2.0,
        // even though kt/2.0 was added after it was built, so getUserAgent reads the shared
        // registry at call time. The second container is empty and contributes nothing.
        VersionRegistry.instance.entries.add(new VersionEntry("kt", "2.0"));
        AgentPublisher second = (AgentPublisher) of(3).create(container(Set.of()));
        assertEquals("core/1.2 kt/2.0", first.getUserAgent());
        assertEquals("kt/2.0", second.getUserAgent());
    }

    @Test
    public void createReadersByKind() {
        assertTrue(of(18).createReaders()[0] instanceof AlphaReader);
        assertTrue(of(3).createReaders()[0] instanceof BetaReader);
    }

    @Test
    public void statusForByKind() {
        // Kind 14 reports 403; kind 1 yields -1.
        assertEquals(403, of(14).statusFor(new StatusRequest()));
        assertEquals(-1, of(1).statusFor(new StatusRequest()));
    }

    @Test
    public void applyFreezesTrackValue() {
        // Kind 0 wraps the track value in a one-element list.
        assertEquals(List.of("v"), of(0).apply(new TrackEntry("v")));
    }

    @Test
    public void applyNamesInnerReader() {
        // Kind 1 returns the simple class name of the reader's inner reader.
        assertEquals("AlphaReader", of(1).apply(new FormatReader() {
            public FormatReader inner() {
                return new AlphaReader();
            }
        }));
    }

    @Test
    public void applyListsGroupCategoriesInOrder() {
        // Categories come out in set order, 2 then 1, not sorted.
        MediaPart part = () -> new GroupSet(List.of(new Group(2), new Group(1)));
        assertEquals(List.of(2, 1), of(2).apply(part));
    }

    @Test
    public void applyReadsGroupCategory() {
        assertEquals(3, of(4).apply(new Group(3)));
    }

    @Test
    public void applyProjectsFirst() {
        assertEquals("a", of(5).apply(new Duo("a", "b")));
    }

    @Test
    public void applyProjectsSecond() {
        assertEquals("b", of(6).apply(new Duo("a", "b")));
    }

    @Test
    public void applyListsContextsWithEvents() {
        SQLiteDatabase db = new EventDatabase(EventDatabase.SCHEMA_VERSION, RuntimeEnvironment.getApplication(), "ev").getWritableDatabase();
        // Three contexts, but events exist only for contexts 1 and 3, so context 2 is expected to
        // be left out.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL), (3, 'log', 1, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (3)");
        List<String> got = new ArrayList<>();
        for (Object o : (List<?>) of(13).apply(db)) {
            TransportTarget t = (TransportTarget) o;
            // Priority 2 is expected to map to HIGHEST and priority 1 to VERY_LOW, and the Base64
            // extras are expected back as bytes [1, 2]; null extras stay null.
            got.add(t.backendName + t.priority + Arrays.toString(t.extras));
        }
        // Sorting removes any dependence on the row order the query returns.
        Collections.sort(got);
        assertEquals(List.of("cctHIGHEST[1, 2]", "logVERY_LOWnull"), got);
    }

    @Test
    public void applyEncodesPayload() throws Exception {
        // Kind 3 runs the payload through the JSON encoder, and the mixed event list keeps 2 as a
        // number.
        JSONObject json = new JSONObject(new String((byte[]) of(3).apply(new Payload("app", List.of("e", 2)))));
        assertEquals("app", json.getString("source"));
        assertEquals(2, json.getJSONArray("events").getInt(1));
    }

    @Test
    public void onReplyDecodesOnlyErrorLists() {
        // Each listed kind ignores non-list replies and one-element lists. It decodes longer lists
        // as code, message and details, which requires a String code and at least three entries.
        for (int kind : new int[] {20, 22, 24, 25, 26, 27, 0}) {
            MultiDispatcher d = of(kind);
            d.onReply(List.of(5));
            d.onReply("unreachable");
            d.onReply(List.of("code", "message", "details"));
            assertThrows(ClassCastException.class, () -> d.onReply(List.of(5, "message", "details")));
            assertThrows(IndexOutOfBoundsException.class, () -> d.onReply(List.of("code", "message")));
        }
    }

    @Test
    public void handleMessageSendsMessage() {
        List<Integer> got = new ArrayList<>();
        // Kind 21 sends the Message to its target handler; the looper is drained so delivery
        // happens before what is checked, and the reply is expected to be DONE.
        of(21).handleMessage(List.of(Message.obtain(new Handler(Looper.getMainLooper(), m -> got.add(m.what)), 7)), reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), got);
        assertEquals(List.of(DONE), replies);
    }

    @Test
    public void handleMessageRepliesCertificateBytes() throws Exception {
        // A DER-encoded certificate; kind 23 is expected to reply with exactly these encoded
        // bytes.
        byte[] der = Base64.getDecoder().decode("MIIBbjCCAROgAwIBAgIUFyiybHGi8tK+b2GMjrhcVqunhucwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBYTAeFw0yNjEyMTYyMzQ2NDBaFw0yNjEyMTcyMzQ2NDBaMAwxCjAIBgNVBAMMAWEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARcRRHCL8Ft3RErWSQfE1uoKroR//AoR0OhQ7iJZRpSgRBsi0f7BFQ67SuN+GCfJLamSYJcpRPwxlZOZZxqiWCvo1MwUTAdBgNVHQ4EFgQU7D++/ngNekbOJU0qTtxrhJbL49YwHwYDVR0jBBgwFoAU7D++/ngNekbOJU0qTtxrhJbL49YwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEAiYqA6PE1W7fywH4cWplM7+ErKmbarSbjwD6sSw20e+ECIQDX1UBjHE4OvfLT913nWVFqJDbmSfnetf7ZuKiSmkp/fQ==");
        of(23).handleMessage(List.of(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der))), reply);
        assertArrayEquals(der, (byte[]) ((List<?>) replies.get(0)).get(0));
    }

    @Test
    public void handleMessageHidesCustomView() {
        int[] hidden = {0};
        // Kind 0 calls onCustomViewHidden exactly once and replies DONE.
        of(0).handleMessage(List.of((CustomViewCallback) () -> hidden[0]++), reply);
        assertEquals(1, hidden[0]);
        assertEquals(List.of(DONE), replies);
    }

    /**
     * Routes through MultiHolder and c_2 to the extractor constructor chosen by kind, with args
     * passed through.
     */
    private static Object extractor(int kind, Object... args) {
        return new MultiHolder(new c_2(of(kind))).createExtractor(args);
    }

    @Test
    public void extractorConstructorFlacWhenAvailable() {
        // Kind 11 passes 5 as the flags while the FLAC library is available and yields null when
        // it is not; the finally block restores availability for later tests.
        assertEquals(5, ((FlacExtractor) extractor(11, 5)).flags);
        FlacLibrary.available = false;
        try {
            assertNull(extractor(11, 5));
        } finally {
            FlacLibrary.available = true;
        }
    }

    @Test
    public void extractorConstructorMidiOtherwise() {
        // Kind 0 builds a MIDI extractor without arguments.
        assertTrue(extractor(0) instanceof MidiExtractor);
    }

    @Test
    public void errorPaths() {
        // accept on kind 0 takes a Holder: a null field gives NullPointerException, and a
        // non-Holder gives ClassCastException.
        of(0).accept(new Holder("t"));
        assertThrows(NullPointerException.class, () -> of(0).accept(new Holder(null)));
        assertThrows(ClassCastException.class, () -> of(0).accept("t"));
        // A Message with no target fails to send, and the failure becomes an error reply whose
        // first element is the exception's simple name.
        of(21).handleMessage(List.of(new Message()), reply);
        // An exception thrown by the callback is replied as its simple name followed by its
        // toString text.
        of(0).handleMessage(List.of((CustomViewCallback) () -> { throw new IllegalStateException("gone"); }), reply);
        assertEquals("NullPointerException", ((List<?>) replies.get(0)).get(0));
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: gone"), ((List<?>) replies.get(1)).subList(0, 2));
    }
}
