/*
 * Tests DispatchTask, a Runnable whose constructor overload and kind argument select one job. The
 * jobs send web view client callbacks through a local Pigeon messenger, snapshot a view tree into
 * a ViewHierarchy, or run speech recognition for an activity; the audio-track release is driven
 * here through AudioReleaser. listen captures each outgoing argument list and replies with an
 * empty list. The speech tests share replies and result, so successes and error messages land in
 * one list in call order.
 */
package app.pigeon;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import audio.AudioReleaser;
import audio.TrackConfig;
import com.example.flutter_beta.MainActivity;
import com.microsoft.cognitiveservices.speech.*;
import io.sentry.u0_2;
import io.sentry.clientreport.a_2;
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter;
import io.sentry.protocol.ViewHierarchy;
import io.sentry.protocol.ViewHierarchyNode;
import messaging.CallResult;
import messaging.LocalMessenger;
import registry.ApiRegistrar;
import sync.ReleaseSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalMessenger messenger = new LocalMessenger();
    private final ApiRegistrar registrar = new ApiRegistrar(messenger);
    /**
     * The proxy's client API sends through registrar to messenger, so handlers set with listen see
     * its calls.
     */
    private final WebViewClientProxy proxy = new WebViewClientProxy(new WebViewClientApi(registrar));
    private final WebView view = new WebView(context);
    private final List<Object> received = new ArrayList<>();
    private final MainActivity activity = new MainActivity();
    private final List<Object> replies = new ArrayList<>();
    private final CallResult result = new CallResult() {
        public void success(Object value) {
            replies.add(value);
        }

        public void error(Object details, String code, String message) {
            replies.add(message);
        }
    };

    /**
     * Uses the registrar's codec, so each captured message arrives decoded as the argument list.
     */
    private void listen(String method) {
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method, registrar.getCodec(), (message, reply) -> {
            received.add(message);
            // The empty-list reply completes the call for the sending side.
            reply.g(List.of());
        });
    }

    /**
     * Runs kind 4 against a recognizer stubbed to return the given result, with the phrases one,
     * two and three, and returns the shared replies.
     */
    private List<Object> recognize(SpeechRecognitionResult recognized) {
        activity.speechRecognizer = new SpeechRecognizer();
        activity.speechRecognizer.result = recognized;
        new DispatchTask(activity, "one", "two", new ArrayList<>(List.of("three")), result).run();
        return replies;
    }

    private static SpeechRecognitionResult cancelled(CancellationReason reason, String details) {
        // The error code is fixed, so only the reason and details differ between tests.
        return new SpeechRecognitionResult(new CancellationDetails(reason, CancellationErrorCode.AuthenticationFailure, details));
    }

    @Test
    public void kind0SendsTheLoginRequest() {
        listen("onReceivedLoginRequest");
        // Kind 0 forwards the proxy, the view and the three strings in constructor order.
        new DispatchTask(proxy, view, "realm", "account", "args", 0).run();
        assertEquals(List.of(List.of(proxy, view, "realm", "account", "args")), received);
    }

    @Test
    public void kind1SendsTheHttpAuthRequest() {
        HttpAuthHandler handler = new HttpAuthHandler();
        listen("onReceivedHttpAuthRequest");
        new DispatchTask(proxy, view, handler, "host", "realm").run();
        assertEquals(List.of(List.of(proxy, view, handler, "host", "realm")), received);
    }

    @Test
    public void kind2SnapshotsTheViewHierarchy() {
        // root holds two containers with one child each. The exporter claims only exported, so the
        // snapshot leaves out exported's children.
        FrameLayout root = new FrameLayout(context), shown = new FrameLayout(context), exported = new FrameLayout(context);
        shown.addView(new View(context));
        exported.addView(new View(context));
        root.addView(shown);
        root.addView(exported);
        AtomicReference<ViewHierarchy> reference = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        ViewHierarchyExporter exporter = (node, element) -> element == exported;
        new DispatchTask(reference, root, List.of(exporter), latch, null, 2).run();
        // The latch is counted down once the snapshot is stored in reference.
        assertEquals(0, latch.getCount());
        List<ViewHierarchyNode> children = reference.get().windows.get(0).children;
        assertEquals(1, children.get(0).children.size());
        // shown keeps its child node, while exported's children are null rather than empty.
        assertNull(children.get(1).children);
    }

    @Test
    public void kind3ReleasesTheTrackThenTheExecutor() throws Exception {
        AudioTrack track = new AudioTrack(3, 16000, 4, 2, 3200, AudioTrack.MODE_STREAM);
        a_2 listener = new a_2();
        TrackConfig config = new TrackConfig();
        ReleaseSignal released = new ReleaseSignal();
        // Stored in the static field so release uses this executor. The test then expects release
        // to shut it down and clear the field.
        ExecutorService executor = AudioReleaser.releaseExecutor = Executors.newSingleThreadExecutor();
        AudioReleaser.release(track, listener, new Handler(Looper.getMainLooper()), config, released);
        // Blocks until the release signal fires, after which the executor must terminate.
        released.block();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNull(AudioReleaser.releaseExecutor);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        // The listener is notified through the main-looper handler, so the looper must run before
        // config appears in released.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(config), listener.released);
    }

    @Test
    public void kind4RepliesTheJsonOfRecognizedSpeech() {
        // Recognized speech replies with the result's JSON string, not its text, and the phrase
        // list includes the extra phrase.
        assertEquals(List.of("{}"), recognize(new SpeechRecognitionResult(ResultReason.RecognizedSpeech, "Hi", "{}")));
        assertEquals(List.of("one", "two", "three"), activity.speechRecognizer.phrases);
    }

    @Test
    public void kind4RepliesNoMatch() {
        assertEquals(List.of("Speech could not be recognized."), recognize(new SpeechRecognitionResult(ResultReason.NoMatch, "", null)));
    }

    @Test
    public void kind4RepliesTheErrorDetails() {
        assertEquals(List.of("ErrorDetails: bad key"), recognize(cancelled(CancellationReason.Error, "bad key")));
    }

    @Test
    public void errorPaths() {
        // A null phrase list gets the generic unknown-error reply, which becomes the first entry
        // in replies.
        new DispatchTask(activity, "one", "two", null, result).run();
        // An end-of-stream cancellation replies with the reason name, not the null details.
        assertEquals(List.of("Unknown error occurred.", "Canceled: EndOfStream"), recognize(cancelled(CancellationReason.EndOfStream, null)));
        CountDownLatch latch = new CountDownLatch(1);
        // A null root makes the snapshot fail. The error is logged under the Sentry tag and the
        // latch is left at 1.
        new DispatchTask(new AtomicReference<>(), null, List.of(), latch, u0_2.D, 2).run();
        assertTrue(ShadowLog.getLogsForTag("Sentry").get(0).msg.startsWith("Failed to process view hierarchy."));
        assertEquals(1, latch.getCount());
    }
}
