/*
 * Runs one of several jobs on whatever thread executes it, using the kind code to decide how the
 * five generic Object slots are cast and used. The two WebView kinds forward their arguments as a
 * five-element list over a named message channel and leave any reply to a callback. The
 * view-hierarchy kind fills an AtomicReference and releases a latch for a waiting thread. The
 * audio kind releases a track and keeps a shared pending-release count, and the remaining kind
 * runs one blocking speech recognition and answers with a string. Any throwable escapes run()
 * unchanged.
 */
package app.pigeon;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import audio.AudioReleaser;
import audio.TrackConfig;
import channel.MessageChannel;
import com.example.flutter_beta.MainActivity;
import com.microsoft.cognitiveservices.speech.CancellationDetails;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.PhraseListGrammar;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.protocol.ViewHierarchy;
import io.sentry.protocol.ViewHierarchyNode;

import kotlin.collections.CollectionsKt;

import media.ReleaseNotifier;
import messaging.CallResult;
import messaging.Codec;
import registry.ApiRegistrar;
import sync.ReleaseSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

// Runnable whose work is picked by kind: 0 login request, 1 HTTP auth request,
// 2 view hierarchy snapshot, 3 audio track release, otherwise speech recognition.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); 0 to 3 have their own cases, and every other value, including
     * the 4 set by the speech constructor, takes the default branch.
     */
    public final int kind;
    /**
     * The slots hold different types per kind, and their names do not follow argument order: the
     * HTTP auth constructor stores the handler in fifth and the host and realm in third and
     * fourth.
     */
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object fourth;

    /**
     * Sets kind 1, and each slot here matches the casts made in case 1.
     */
    public DispatchTask(WebViewClientProxy proxy, WebView webView, HttpAuthHandler httpAuthHandler, String hostArg, String realmArg) {
        this.kind = 1;
        this.first = proxy;
        this.second = webView;
        this.fifth = httpAuthHandler;
        this.third = hostArg;
        this.fourth = realmArg;
    }

    /**
     * Sets kind 4, which reaches the default branch; phrases may be null, but the two single
     * phrases are always added.
     */
    public DispatchTask(MainActivity speechSDKPlugin, String firstPhrase, String secondPhrase, ArrayList phrases, CallResult result) {
        this.kind = 4;
        this.first = speechSDKPlugin;
        this.third = firstPhrase;
        this.fourth = secondPhrase;
        this.second = phrases;
        this.fifth = result;
    }

    /**
     * Stores values in slot order with no checks, so a wrong type only shows up as a
     * ClassCastException when run() casts it.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        // One try wraps every branch so that checked exceptions, such as those from the blocking
        // recognition call, can leave run() even though Runnable declares none.
        try {
            switch (this.kind) {
                case 0: {
                    final ReplyCallback callback = new ReplyCallback(3);
                    WebViewClientProxy proxy = (WebViewClientProxy) this.first;
                    WebViewClientApi api = proxy.api;
                    WebView viewArg = (WebView) this.second;
                    String realmArg = (String) this.third;
                    String accountArg = (String) this.fourth;
                    String argsArg = (String) this.fifth;
                    ApiRegistrar registrar = api.registrar;
                    Codec codec = registrar.getCodec();
                    // Arguments travel as a positional list, so the order proxy, view, realm,
                    // account, args fixes their meaning on the channel.
                    new MessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", codec, null, 1)
                            .send(CollectionsKt.listOf(new Object[] { proxy, viewArg, realmArg, accountArg, argsArg }), new ChannelReply(4, callback));
                }
                break;
                case 1: {
                    final ReplyCallback callback = new ReplyCallback(3);
                    final WebViewClientProxy proxy = (WebViewClientProxy) this.first;
                    final WebViewClientApi api = proxy.api;
                    final WebView webView = (WebView) this.second;
                    final HttpAuthHandler httpAuthHandler = (HttpAuthHandler) this.fifth;
                    final String host = (String) this.third;
                    final String realm = (String) this.fourth;
                    final ApiRegistrar registrar = api.registrar;
                    final Codec codec = registrar.getCodec();
                    // The handler goes third in the list even though it is stored in fifth; the
                    // channel sees the list order, not the field order.
                    new MessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", codec, null, 1)
                            .send(CollectionsKt.listOf(new Object[] { proxy, webView, httpAuthHandler, host, realm }), new ChannelReply(
                                    11, callback));
                }
                break;
                case 2: {
                    AtomicReference reference = (AtomicReference) this.first;
                    View view = (View) this.second;
                    List exporters = (List) this.third;
                    CountDownLatch latch = (CountDownLatch) this.fourth;
                    try {
                        // The hierarchy has exactly one window: the node for the given view, to
                        // which addChildren then attaches its descendants using the exporters.
                        ArrayList windows = new ArrayList<>(1);
                        ViewHierarchy viewHierarchy = new ViewHierarchy("android_view_system", windows);
                        ViewHierarchyNode node = ViewHierarchyEventProcessor.viewToNode(view);
                        windows.add(node);
                        ViewHierarchyEventProcessor.addChildren(view, node, exporters);
                        // The result is stored before the latch is released, so a thread waiting
                        // on the latch finds it already set.
                        reference.set(viewHierarchy);
                        latch.countDown();
                    } catch (Throwable throwable) {
                        ((ILogger) this.fifth).log(SentryLevel.ERROR, "Failed to process view hierarchy.", throwable);
                    }
                }
                break;
                case 3: {
                    AudioTrack audioTrack = (AudioTrack) this.first;
                    io.sentry.clientreport.a_2 listener = (io.sentry.clientreport.a_2) this.second;
                    Handler handler = (Handler) this.third;
                    TrackConfig config = (TrackConfig) this.fourth;
                    ReleaseSignal released = (ReleaseSignal) this.fifth;
                    try {
                        // Flushing first discards queued audio that has not been played before the
                        // track's resources are freed.
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // Posting is skipped when the handler's thread is no longer alive, since
                        // nothing would run the notifier there.
                        if (listener != null && handler.getLooper().getThread().isAlive())
                            handler.post(new ReleaseNotifier(listener, 2, config));
                        // Being in finally, the signal is opened and the count drops even when
                        // flush or release throws.
                        released.open();
                        // The shared release executor is shut down once the last pending release is done.
                        synchronized (AudioReleaser.releaseLock) {
                            // With two releases pending, the first brings the count to 1 and
                            // leaves the executor running; the second reaches 0, shuts it down and
                            // clears the static field.
                            if (--AudioReleaser.pendingReleaseCount == 0) {
                                AudioReleaser.releaseExecutor.shutdown();
                                AudioReleaser.releaseExecutor = null;
                            }
                        }
                    }
                }
                break;
                default: {
                    final MainActivity mainActivity = (MainActivity) this.first;

                    final SpeechRecognizer speechRecognizer = mainActivity.speechRecognizer;
                    SpeechRecognitionResult result = null;

                    if (speechRecognizer != null) {
                        // The phrase list is taken from the recognizer itself, so the hints apply
                        // to the recognition started below.
                        final PhraseListGrammar phraseList = PhraseListGrammar.fromRecognizer(speechRecognizer);
                        phraseList.addPhrase((String) this.third);
                        phraseList.addPhrase((String) this.fourth);

                        final ArrayList<String> phrases = (ArrayList<String>) this.second;
                        if (phrases != null) {
                            for (String phrase : phrases) {
                                phraseList.addPhrase(phrase);
                            }
                        }

                        System.out.println("Speak into your microphone.");
                        // get() blocks this thread until one utterance is recognized, nothing
                        // matches or the session is canceled, so this task belongs on a background
                        // thread.
                        result = speechRecognizer.recognizeOnceAsync().get();
                    }

                    // A missing recognizer leaves result null, which maps to a null reason and the
                    // generic error reply.
                    final ResultReason reason = result != null ? result.getReason() : null;

                    final CallResult reply = (CallResult) this.fifth;

                    // Every outcome, errors included, is delivered through success as a string, so
                    // the caller never gets an error reply from this branch.
                    if (reason == null) {
                        reply.success("Unknown error occurred.");
                    } else {
                        switch (reason) {
                            case RecognizedSpeech: {
                                System.out.println("RECOGNIZED: Text=" + result.getText());
                                // The reply carries the service's full JSON response rather than
                                // the plain text printed above.
                                final String properties = result.getProperties().getProperty(PropertyId.SpeechServiceResponse_JsonResult);
                                reply.success(properties);
                                break;
                            }
                            case NoMatch: {
                                System.out.println("NOMATCH: Speech could not be recognized.");
                                reply.success("Speech could not be recognized.");
                                break;
                            }
                            case Canceled:
                                final CancellationDetails cancellationDetails = CancellationDetails.fromResult(result);
                                System.out.println("CANCELED: Reason=" + cancellationDetails.getReason());

                                // Only an Error cancellation exposes details; any other reason
                                // replies with just the reason name.
                                if (cancellationDetails.getReason() == CancellationReason.Error) {
                                    System.out.println("CANCELED: ErrorCode=" + cancellationDetails.getErrorCode());
                                    System.out.println("CANCELED: ErrorDetails=" + cancellationDetails.getErrorDetails());
                                    System.out.println("CANCELED: Did you set the speech resource key and region values?");

                                    reply.success("ErrorDetails: " + cancellationDetails.getErrorDetails());
                                } else {
                                    reply.success("Canceled: " + cancellationDetails.getReason());
                                }
                                break;

                            default: {
                                reply.success("Unknown error occurred.");
                            }
                        }
                    }
                }
                break;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so nothing must be declared, and the
        // erased cast does nothing at runtime, letting the original throwable propagate as it is.
        throw (T) thrown;
    }
}
