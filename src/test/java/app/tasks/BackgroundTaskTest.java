/*
 * Tests BackgroundTask, a Callable whose constructor arguments and job number pick one operation.
 * The operations include resolving a JSON path, saving audio, starting recognizers, enrolling a
 * voice profile, adding view signals to ad URLs, reporting an event, and billing calls against a
 * service stub. Billing tests share client, whose service is the Owner stub and whose support
 * flags start true; failure tests replace the service or its data. Completions and listeners
 * capture each result for reading after call returns. tearDown clears the static flag registry,
 * because one test sets a flag in it.
 */
package app.tasks;

import static org.junit.Assert.*;

import acknowledge.AcknowledgeParams;
import ads.*;
import android.content.Context;
import android.net.Uri;
import android.os.*;
import android.view.View;
import billing.*;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.play_billing.*;
import com.microsoft.cognitiveservices.speech.*;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.intent.*;
import com.microsoft.cognitiveservices.speech.speaker.*;
import com.microsoft.cognitiveservices.speech.transcription.*;
import common.StringPair;
import completion.*;
import events.ReportEvent;
import flags.FlagRegistry;
import history.PurchaseHistoryResult;
import io.sentry.clientreport.a_2;
import java.io.File;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import listeners.ProductDetailsListener;
import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import purchases.PurchasesResult;
import results.ResultCallback;
import wrapper.ObjectHandle;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    final Context context = RuntimeEnvironment.getApplication();
    final BillingServiceClient client = new BillingServiceClient(context);
    final View view = new View(context);
    final ClickSignalHandler handler = new ClickSignalHandler(context, new ClickSignals(new L4_2()), null);
    final Uri click = Uri.parse("https://googleads.g.doubleclick.net/aclk?a=1");
    final Owner owner = new Owner();

    // The user owns token "t1": one purchase per page, two pages.
    static class Owner extends b_2 {
        /**
         * The purchase JSON returned on every page. failsOnBadPurchaseOrProductType replaces it
         * with invalid text.
         */
        String data = "{\"purchaseToken\":\"t1\"}";

        public Bundle a4(String pkg, String token, Bundle extras) {
            Bundle reply = new Bundle();
            // Returns 0 for t1 and 8 for any other token. The consume and acknowledge tests read
            // this code back.
            reply.putInt("RESPONSE_CODE", token.equals("t1") ? 0 : 8);
            return reply;
        }

        public Bundle Z3(String pkg, String token, Bundle extras) {
            return a4(pkg, token, extras);
        }

        public Bundle f4(int api, String pkg, String type, String next, Bundle extras) {
            Bundle reply = a4(pkg, "t1", extras);
            for (String key : new String[] {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"})
                reply.putStringArrayList(key, new ArrayList<>(List.of(data)));
            // Only a request without a continuation token gets page2. The second request ends the
            // listing, giving two purchases.
            reply.putString("INAPP_CONTINUATION_TOKEN", next == null ? "page2" : null);
            return reply;
        }

        public Bundle d4(String pkg, String type, String next, Bundle extras) {
            return f4(0, pkg, type, next, extras);
        }
    }

    {
        // Runs for each test instance, so every test starts with the Owner stub and both support
        // flags on.
        client.service = owner;
        client.supportsPendingPurchases = client.supportsPurchaseHistory = true;
    }

    @After
    public void tearDown() {
        FlagRegistry.instance.store.values.clear();
    }

    /**
     * Runs job 11 with the token in params.E, then blocks on the completion for the response code.
     */
    private int consume(String token) throws Exception {
        a_2 params = new a_2();
        params.E = token;
        ConsumeCompletion done = new ConsumeCompletion();
        new BackgroundTask(client, params, new ResultCallback(done), 11).call();
        return done.get().result.responseCode;
    }

    /**
     * Runs job 16 with the token in AcknowledgeParams and reads the result the same way as a
     * consume.
     */
    private int acknowledge(String token) throws Exception {
        ConsumeCompletion done = new AcknowledgeCompletion();
        new BackgroundTask(client, new ResultCallback(done), new AcknowledgeParams(token), 16).call();
        return done.get().result.responseCode;
    }

    /**
     * Runs a purchase or history query job for one product type and blocks for its result.
     */
    private Object query(String type, int job) throws Exception {
        CompletableFuture<Object> done = new CompletableFuture<>();
        new BackgroundTask(client, type, new ResultCallback(done), job).call();
        return done.get();
    }

    /**
     * Creates 45 entries, p0 to p44, all of the given type. Returns the listener's billing result
     * and list.
     */
    private Object[] details(String type) throws Exception {
        Object[] items = new Object[45];
        for (int i = 0; i < 45; i++)
            items[i] = new ConfigPair(new StringPair("p" + i, type));
        a_2 query = new a_2();
        query.E = new Q_2(items);
        Object[] got = new Object[2];
        new BackgroundTask(client, query, (ProductDetailsListener) (r, l) -> { got[0] = r; got[1] = l; }, 12).call();
        return got;
    }

    /**
     * Job 9 adds signals to each URL in a list, taking the view from the handle.
     */
    private Object signals(Object view, Object urls) throws Exception {
        return new BackgroundTask(handler, urls, (ObjectHandle) () -> view, 9).call();
    }

    @Test
    public void resolvesKeyAgainstJson() throws Exception {
        // The path a.b.1 walks keys a and b, then array index 1, giving "x".
        assertEquals("x", new BackgroundTask(new JsonResolver(), "a.b.1", new JSONObject("{a:{b:[1,x]}}"), 0).call());
    }

    @Test
    public void savesAudioStreamToFile() throws Exception {
        AudioDataStream stream = new AudioDataStream(new byte[100]);
        File file = dir.newFile();
        new BackgroundTask(stream, stream, file.getPath(), 1).call();
        // The file ends up 44 bytes longer than the 100 bytes of audio, and H reads 0 after
        // saving.
        assertEquals(144, file.length());
        assertEquals(0, stream.H);
        stream.close();
        // Once the stream is closed, saving it again throws.
        assertThrows(IllegalStateException.class, () -> new BackgroundTask(stream, stream, file.getPath(), 1).call());
    }

    /**
     * Jobs 2, 4 and 5 start continuous recognition and return no result, so only the recognizing
     * flag shows they ran.
     */
    private void assertStarts(Recognizer recognizer, int job) throws Exception {
        new BackgroundTask(recognizer, recognizer, null, job).call();
        assertTrue(recognizer.recognizing);
    }

    @Test
    public void startsSpeechRecognizer() throws Exception {
        assertStarts(new SpeechRecognizer(), 2);
    }

    @Test
    public void recognizesIntentOnce() throws Exception {
        IntentRecognizer recognizer = new IntentRecognizer();
        recognizer.intents.put("lights on", "LightsOn");
        // The heard text differs from the registered phrase in case and punctuation, yet job 3
        // still returns the intent id.
        recognizer.heard = "Lights on!";
        assertEquals("LightsOn", ((IntentRecognitionResult) new BackgroundTask(recognizer, recognizer, null, 3).call()).intentId);
    }

    @Test
    public void startsIntentRecognizer() throws Exception {
        assertStarts(new IntentRecognizer(), 4);
    }

    @Test
    public void startsConversationTranscriber() throws Exception {
        assertStarts(new ConversationTranscriber(), 5);
    }

    @Test
    public void startsConversationTranslator() throws Exception {
        ConversationTranslator translator = new ConversationTranslator();
        new BackgroundTask(translator, translator, null, 6).call();
        assertTrue(translator.transcribing);
    }

    @Test
    public void enrollsVoiceProfile() throws Exception {
        File wav = dir.newFile();
        java.nio.file.Files.write(wav.toPath(), new byte[44 + 32 * 5000]);
        VoiceProfileEnrollmentResult result = (VoiceProfileEnrollmentResult) new BackgroundTask(new VoiceProfileClient(), new VoiceProfile(), new AudioConfig(wav.getPath()), 7).call();
        assertEquals(1, result.enrollmentsCount);
        assertEquals(15000, result.remainingMs);
    }

    @Test
    public void appendsSignalsToClickUrl() throws Exception {
        // The expected ms value comes from the same signal source the handler uses.
        String ms = new L4_2().e(context, view, null);
        assertEquals(ms, ((Uri) new BackgroundTask(handler, click, (ObjectHandle) () -> view, 8).call()).getQueryParameter("ms"));
        // With the flag on, the handler is expected to use its second signals object. The first
        // has no source, yet the result still matches.
        FlagRegistry.instance.store.values.put(A7.Nb.key, true);
        ClickSignalHandler flagged = new ClickSignalHandler(context, new ClickSignals(null), new ClickSignals(new L4_2()));
        assertEquals(ms, ((Uri) new BackgroundTask(flagged, click, (ObjectHandle) () -> view, 8).call()).getQueryParameter("ms"));
    }

    @Test
    public void addsSignalsToGoogleImpressionUrls() throws Exception {
        Uri other = Uri.parse("https://example.com/i");
        // Only the ad click URL gets an ms parameter, and the other URL is returned unchanged.
        List<Uri> out = (List<Uri>) signals(view, new ArrayList<>(List.of(click, other)));
        assertEquals(new L4_2().e(context, view, null), out.get(0).getQueryParameter("ms"));
        assertEquals(other, out.get(1));
    }

    @Test
    public void reportsEvent() throws Exception {
        ReportHolder holder = new ReportHolder(new EventReporter());
        ReportEvent event = new ReportEvent();
        // Job 10 files the event under the sample_rate option and returns TRUE.
        assertEquals(Boolean.TRUE, new BackgroundTask(holder, event, new ReportOptions("sample_rate"), 10).call());
        assertEquals(List.of(event), holder.reporter.events.get("sample_rate"));
    }

    @Test
    public void consumesPurchase() throws Exception {
        assertEquals(0, consume("t1"));
        // Consumption still succeeds with pending-purchase support off, while the unowned token t2
        // gets 8.
        client.supportsPendingPurchases = false;
        assertEquals(0, consume("t1"));
        assertEquals(8, consume("t2"));
    }

    @Test
    public void queriesProductDetailsInChunks() throws Exception {
        Object[] got = details("inapp");
        assertEquals(0, ((BillingResult) got[0]).responseCode);
        // The last entry, p44, comes back, so the whole list was queried.
        assertTrue(((List) got[1]).get(44).toString().contains("\"p44\""));
    }

    @Test
    public void queriesPurchasesOverAllPages() throws Exception {
        List purchases = ((PurchasesResult) query("inapp", 13)).purchases;
        // Two pages of one purchase each give two purchases, both for t1.
        assertEquals("t1", ((Purchase) purchases.get(1)).c.optString("purchaseToken"));
        assertEquals(2, purchases.size());
    }

    @Test
    public void queriesHistoryOverAllPages() throws Exception {
        assertEquals(2, ((PurchaseHistoryResult) query("subs", 14)).records.size());
    }

    @Test
    public void sendsOneServiceRequest() throws Exception {
        // The Owner stub answers 8 to any token other than t1, so job 15's reply for sku1 carries
        // 8.
        Bundle reply = (Bundle) new BackgroundTask((Object) client, "sku1", "inapp", 15).call();
        assertEquals(8, reply.getInt("RESPONSE_CODE"));
    }

    @Test
    public void acknowledgesPurchase() throws Exception {
        assertEquals(0, acknowledge("t1"));
    }

    @Test
    public void failsWithoutService() throws Exception {
        // Without a service, every billing job reports -1 rather than throwing.
        client.service = null;
        assertEquals(-1, consume("t1"));
        assertEquals(-1, acknowledge("t1"));
        assertEquals(-1, ((BillingResult) details("inapp")[0]).responseCode);
        assertEquals(-1, ((PurchasesResult) query("inapp", 13)).billingResult.responseCode);
        assertEquals(-1, ((PurchaseHistoryResult) query("inapp", 14)).billingResult.responseCode);
        assertEquals(-1, ((Bundle) new BackgroundTask((Object) client, "sku1", "inapp", 15).call()).getInt("RESPONSE_CODE"));
    }

    @Test
    public void failsOnRemoteException() throws Exception {
        // A dead remote object during consume is also reported as -1.
        client.service = new b_2() {
            public Bundle a4(String pkg, String token, Bundle extras) throws DeadObjectException {
                throw new DeadObjectException("down");
            }
        };
        assertEquals(-1, consume("t1"));
    }

    @Test
    public void failsOnResponseCode() throws Exception {
        client.service = new b_2();
        assertEquals(8, consume("t1"));
        assertEquals(8, acknowledge("t1"));
    }

    @Test
    public void failsOnBadPurchaseOrProductType() throws Exception {
        owner.data = "not json";
        PurchasesResult result = (PurchasesResult) query("inapp", 13);
        // Invalid purchase JSON gives code 6 and Q_2.H as the purchase list.
        assertEquals(6, result.billingResult.responseCode);
        assertSame(Q_2.H, result.purchases);
        // The product type first_party makes the details query fail with 6 as well.
        assertEquals(6, ((BillingResult) details("first_party")[0]).responseCode);
    }

    @Test
    public void failsWithoutViewSignalsOrUrls() {
        // Job 8 throws when the handle gives no view. Job 9 throws on a null view, with the
        // message checked below, and on an empty URL list.
        assertThrows(Exception.class, () -> new BackgroundTask(handler, click, (ObjectHandle) () -> null, 8).call());
        assertEquals("Failed to get view signals.", assertThrows(Exception.class, () -> signals(null, new ArrayList<>(List.of(click)))).getMessage());
        assertThrows(Exception.class, () -> signals(view, new ArrayList<>()));
    }
}
