/*
 * Runs one of several kinds of background work when call() is invoked, such as from an executor
 * that accepts a Callable, and the integer type picks the kind. The work covers speech recognition
 * and voice-profile enrollment, adding signals to ad click and impression URLs, submitting a
 * report, and Play Billing requests. The billing requests consume and acknowledge purchases, page
 * through owned purchases and purchase history, and query product details in chunks. Three untyped
 * fields carry the inputs, and their roles depend on which constructor filled them and which
 * branch reads them. Each billing branch reads the client's service reference under the client's
 * lock and calls it, then reports a null service, a dead binder or any other exception as a
 * failure result.
 */
package app.tasks;

import results.ProductDetailsResult;
import results.ResultCallback;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.L4_2;
import com.google.android.gms.internal.ads.O4_2;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.h;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.intent.IntentRecognitionResult;
import com.microsoft.cognitiveservices.speech.intent.IntentRecognizer;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfile;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfileClient;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfileEnrollmentResult;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriber;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.IntRef;

import acknowledge.AcknowledgeParams;
import actions.TaskAction;
import ads.ClickSignalHandler;
import ads.ReportHolder;
import ads.ReportOptions;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingServiceClient;
import billing.CheckedResult;
import billing.ConfigPair;
import billing.ExceptionDetails;
import billing.ProductDetails;
import binder.BinderProxyBase;
import completion.AcknowledgeCompletion;
import completion.ConsumeCompletion;
import dispatch.RecognitionResultAction;
import events.ReportEvent;
import flags.FlagRegistry;
import history.PurchaseHistoryResult;
import listeners.ProductDetailsListener;
import logging.AdsLogger;
import outcome.Outcome;
import purchases.PurchasesResult;
import wrapper.ObjectHandle;
import wrapper.ObjectHandles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 15 have their own cases, and any other value,
     * negative ones included, runs the acknowledge branch.
     */
    public final int type;
    /**
     * The three input fields have no fixed meaning of their own. Each branch casts them to the
     * types it expects, so a task built with the wrong layout fails with a ClassCastException only
     * when call() runs, not at construction.
     */
    public final Object source;
    public final Object target;
    public final Object payload;

    /**
     * Keeps the three inputs in the positions they are passed: source, then target, then payload.
     */
    public BackgroundTask(AutoCloseable source, AutoCloseable target, Object payload , int type) {
        this.type = type;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Rotates the inputs: the first argument becomes target, the second payload and the third
     * source. For example, arguments (A, B, C) give target=A, payload=B and source=C.
     */
    public BackgroundTask(Object source, Object target, Object payload , int type) {
        this.type = type;
        this.target = source;
        this.payload = target;
        this.source = payload;
    }

    /**
     * Stores the client as source, the string as payload and the last argument as target. This is
     * the layout the owned-purchase and history branches read, where payload is the item type and
     * target is the callback. Java picks the most specific overload, so a call whose first two
     * arguments are statically a BillingServiceClient and a String lands here, not in the Object
     * overload.
     */
    public BackgroundTask(BillingServiceClient source, String target, Object payload, int type) {
        this.type = type;
        this.payload = target;
        this.target = payload;
        this.source = source;
    }

    @Override
    public Object call() throws Exception {
        // Branches 0, 3, 7, 8, 9, 10 and 15 return a value. Every other branch reports through a
        // callback, a continuation or an action and ends with the null at the bottom.
        switch (this.type) {
            case 0 -> {
                // Type 0 passes the payload string and the JSON object to the resolver and returns
                // its result unchanged.
                final JSONObject view = (JSONObject) this.source;
                return ((JsonResolver) this.target).resolve((String) this.payload,view);
            }
            case 1 -> {
                final AudioDataStream stream = (AudioDataStream)this.target;
                // The counter on the stream is only changed while synchronized on the same
                // monitor. The decrement sits in finally, so a failing native call still undoes
                // the increment made here.
                synchronized (stream.G) {
                    ++stream.H;
                }

                if (stream.F) {
                    throw new IllegalStateException(AudioDataStream.class.getName());
                }
                try {
                    // The status from the static call goes through Contracts.throwIfFail, so a
                    // failure leaves call() as an exception instead of a return value. On success
                    // this branch returns null.
                    Contracts.throwIfFail(AudioDataStream.a((AudioDataStream) this.source, ((AudioDataStream) this.target).D, (String)this.payload));
                } finally {
                    synchronized(stream.G) {
                        --stream.H;
                    }
                }
            }
            case 2 ->  {
                // Types 2, 4, 5 and 6 wrap this task in an action object with its own integer
                // selector and hand it to the recognizer, transcriber or translator. Nothing the
                // action produces is returned from call().
                h task = new h(this, 2);
                ((SpeechRecognizer)this.target).doAsyncRecognitionAction(task);
            }
            case 3 -> {
                // The action receives a one-element array so that the recognition result can be
                // read after doAsyncRecognitionAction returns. If nothing was stored in slot 0,
                // call() returns null.
                IntentRecognitionResult[] result = new IntentRecognitionResult[1];
                final RecognitionResultAction action = new RecognitionResultAction(this, 8, result);
                final IntentRecognizer recognizer = (IntentRecognizer) this.target;
                recognizer.doAsyncRecognitionAction(action);
                return result[0];
            }
            case 4 -> {
                TaskAction task = new TaskAction(this, 3);
                ((IntentRecognizer)this.target).doAsyncRecognitionAction(task);
            }
            case 5 -> {
                TaskAction task = new TaskAction(this, 19);
                ((ConversationTranscriber)this.target).doAsyncRecognitionAction(task);
            }
            case 6 -> {
                final TaskAction task = new TaskAction(this, 26);
                ConversationTranslator.m((ConversationTranslator)this.target,task);
            }
            case 7 -> {
                // The handle starts at zero and is filled by the enrollment call. The result is
                // only wrapped after throwIfFail has passed, so a failed enrollment throws instead
                // of returning a result around a zero handle.
                IntRef resultHandle = new IntRef(0L);
                final VoiceProfileClient client = (VoiceProfileClient)this.source;
                Contracts.throwIfFail(
                        VoiceProfileClient.b(client, client.D,
                        ((VoiceProfile) this.target).getImpl(),
                        ((AudioConfig) this.payload).getImpl(),
                        resultHandle
                        )
                );

                return new VoiceProfileEnrollmentResult(resultHandle.getValue());
            }
            case 8 -> {
                // Type 8 adds signals to a click URL. If the signal call throws, uri keeps its
                // original value, and the query-parameter check below then reports the failure.
                Uri uri = (Uri) this.payload;
                try {
                    // The stored value is cast and unboxed, so the store must hold a non-null
                    // Boolean for this key.
                    boolean flagEnabled = (Boolean) FlagRegistry.instance.store.get(A7.Nb);
                    final ClickSignalHandler handler = (ClickSignalHandler) this.target;
                    final ObjectHandle view = (ObjectHandle) this.source;
                    // The alternate signal source is used only when the flag is on and the
                    // alternate exists. With the flag off, or with no alternate, the default
                    // signals object builds the URL.
                    if (!flagEnabled || handler.alternateSignals == null) {

                        uri = handler.signals.a(uri, handler.context, (View) ObjectHandles.unwrap(view), null);
                    } else {

                        uri = handler.alternateSignals.a(uri, handler.context, (View) ObjectHandles.unwrap(view), null);
                    }
                } catch (O4_2 e) {
                    // The signal error is logged and swallowed here. Whether the work succeeded is
                    // judged afterwards only from the returned URL.
                    AdsLogger.error("", e);
                }
                // Every path either returns a URL that has an ms query parameter or throws, so
                // callers never receive a click URL without one.
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            case 9 -> {
                String viewSignals;
                ClickSignalHandler handler = (ClickSignalHandler) this.target;
                // With no view-signal source, viewSignals becomes empty and the branch throws just
                // below. A missing source and an empty signal string are therefore handled the
                // same way.
                L4_2 signalSource = handler.signals.b;
                if (signalSource != null) {
                    ObjectHandle view = (ObjectHandle) (this.source);
                    viewSignals = signalSource.e(handler.context, (View) ObjectHandles.unwrap(view), null);
                } else {
                    viewSignals = "";
                }
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                List<Uri> impressionUrls = new ArrayList<Uri>();
                // Each input URL yields exactly one output URL, in the same order. Google URLs get
                // ms set to the view signals, and other URLs are logged and kept as they are. For
                // example, a non-Google URL followed by a Google URL returns the first unchanged
                // and the second with ms appended.
                for (Uri impressionUrl : (ArrayList<Uri>) this.payload) {
                    if (!ClickSignalHandler.isGoogleUrl(impressionUrl, handler.googleDomains, handler.googleSubdomains)) {
                        AdsLogger.info("Not a Google URL: ".concat(String.valueOf(impressionUrl)));
                        impressionUrls.add(impressionUrl);
                    } else {
                        impressionUrls.add(ClickSignalHandler.appendParameter(impressionUrl, "ms", viewSignals));
                    }
                }
                // Each input adds one element to the output, so this throws only when the payload
                // list was empty.
                if (impressionUrls.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return impressionUrls;
            }
            case 10 -> {
                // Type 10 passes the holder's reporter, the event and the options to a static
                // call. It returns TRUE once that call returns, and any exception from it
                // propagates out of call().
                io.sentry.clientreport.a_2.m(((ReportHolder)this.target).reporter, (ReportEvent)this.payload, (ReportOptions)this.source);
                return Boolean.TRUE;
            }
            case 11 -> {
                final BillingServiceClient client = (BillingServiceClient) this.target;
                final io.sentry.clientreport.a_2 consumeParams = (io.sentry.clientreport.a_2) this.payload;
                final ResultCallback callback = (ResultCallback) this.source;
                // Type 11 consumes a purchase. On success it completes the callback's
                // continuation, and every failure goes through client.reject with its own reason
                // number and message.
                final String purchaseToken = (String) consumeParams.E;
                try {
                    o0_2.f("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    final d_2 service;
                    // The service reference is read under the client's lock and then used outside
                    // it, so the request uses whatever service was current at that moment. A null
                    // reference is reported as a disconnection without any request being sent.
                    synchronized (client.lock) {
                        service = client.service;
                    }
                    if (service != null) {
                        int responseCode;
                        String message = "";
                        // A client with pending-purchase support sends an extras bundle and takes
                        // the response code and debug message from the returned Bundle. Otherwise
                        // the raw request below is sent, and message stays empty.
                        if (client.supportsPendingPurchases) {
                            String packageName = client.context.getPackageName();
                            String clientVersion = client.clientVersion;
                            long timestamp = client.connectTimestamp;
                            Bundle bundle = new Bundle();
                            if (client.supportsPendingPurchases) {
                                o0_2.b(bundle, clientVersion, timestamp);
                            }
                            final Bundle response = ((b_2) service).a4(packageName, purchaseToken, bundle);
                            responseCode = response.getInt("RESPONSE_CODE");
                            message = o0_2.e("BillingClient", response);
                        } else {
                            String packageName = client.context.getPackageName();
                            // Raw binder call: consume request (code 5) with API version 3
                            BinderProxyBase proxy = (b_2) service;
                            Parcel request = proxy.obtainRequest();
                            request.writeInt(3);
                            request.writeString(packageName);
                            request.writeString(purchaseToken);
                            Parcel reply = proxy.transact(request, 5);
                            // Only the response code is read from the reply before the parcel is
                            // recycled, so this path has no debug message to report.
                            responseCode = reply.readInt();
                            reply.recycle();
                        }
                        // Only response code 0 counts as success. Any other code goes to reject
                        // with a message that names it; for example, code 8 gives "Error consuming
                        // purchase with token. Response code: 8".
                        final BillingResult result = BillingResponseCode.newResult(responseCode, message);
                        if (responseCode == 0) {
                            o0_2.f("BillingClient", "Successfully consumed purchase.");
                            final Outcome outcome = Z1_2.o(result);
                            ((ConsumeCompletion) callback.continuation).complete(outcome);
                        } else {
                            client.reject(callback, result, 23, "Error consuming purchase with token. Response code: " + responseCode, null);
                        }
                    } else {
                        client.reject(callback, BillingResponseCode.SERVICE_DISCONNECTED, 119, "Service has been reset to null.", null);
                    }
                } catch (final DeadObjectException ex) {
                    // A dead binder is reported as SERVICE_DISCONNECTED and any other exception as
                    // ERROR, both with the same reason number. Neither exception reaches the
                    // caller of call(), which gets null.
                    client.reject(callback, BillingResponseCode.SERVICE_DISCONNECTED, 29, "Error consuming purchase!", ex);
                } catch (final Exception ex) {
                    client.reject(callback, BillingResponseCode.ERROR, 29, "Error consuming purchase!", ex);
                }
            }
            case 12 -> {
                BillingServiceClient client = (BillingServiceClient) this.target;
                ArrayList detailsList = new ArrayList();
                io.sentry.clientreport.a_2 query = (io.sentry.clientreport.a_2) this.payload;
                // The product type is taken from the first pair only, and every chunk is queried
                // with that one type whatever the other pairs hold.
                String productType = ((ConfigPair) ((B_2) query.E).get(0)).second;
                List products = (B_2) query.E;
                int size = products.size();
                int start = 0;
                ProductDetailsResult detailsResult;
                // The labeled loop lets a decode failure inside the inner loop end the whole
                // query. Every exit sets detailsResult once before breaking, and the listener is
                // called after the loop with the result's code, message and details.
                chunkLoop:
                while (true) {
                    if (start >= size) {
                        detailsResult = new ProductDetailsResult(0, "", detailsList);
                        break;
                    }
                    // Products are queried in chunks of 20
                    int end = start + 20;
                    // Example: 45 products give chunks [0,20), [20,40) and [40,45). After the last
                    // chunk start becomes 60, which is at least 45, so the loop ends with a
                    // success result holding every parsed entry.
                    int chunkEnd = end > size ? size : end;
                    ArrayList chunk = new ArrayList(products.subList(start, chunkEnd));
                    ArrayList productIds = new ArrayList();
                    int chunkSize = chunk.size();
                    for (int k = 0; k < chunkSize; k++) {
                        productIds.add(((ConfigPair) chunk.get(k)).first);
                    }
                    Bundle itemBundle = new Bundle();
                    itemBundle.putStringArrayList("ITEM_ID_LIST", productIds);
                    itemBundle.putString("playBillingLibraryVersion", client.clientVersion);
                    Bundle response;
                    try {
                        d_2 service;
                        synchronized (client.lock) {
                            service = client.service;
                        }
                        if (service == null) {
                            detailsResult = client.queryResult(BillingResponseCode.SERVICE_DISCONNECTED, 119, "Service has been reset to null.", null);
                            break;
                        }
                        // The API version and the pending-for-subscriptions flag are recomputed
                        // from client state for every chunk, just before the request is built.
                        int apiVersion = client.usesNewDetailsApi ? 20 : 17;
                        String packageName = client.context.getPackageName();
                        int pendingForSubscriptions = client.supportsSubscriptions && client.featureFlags.pendingForSubscriptions ? 1 : 0;
                        String clientVersion = client.clientVersion;
                        client.checkFeatures();
                        client.checkFeatures();
                        client.checkFeatures();
                        client.checkFeatures();
                        long timestamp = client.connectTimestamp;
                        Bundle extraParams = new Bundle();
                        o0_2.b(extraParams, clientVersion, timestamp);
                        // enablePendingPurchases is set to true without any condition here, unlike
                        // the consume branch, which checks supportsPendingPurchases first.
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        if (pendingForSubscriptions != 0) {
                            extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        ArrayList offerTokens = new ArrayList();
                        ArrayList serializedDocIds = new ArrayList();
                        int chunkCount = chunk.size();
                        boolean hasOfferToken = false;
                        // Each product adds one null offer-token slot. A product whose type is
                        // "first_party" throws NullPointerException, and the generic catch below
                        // turns it into an ERROR result for the whole query.
                        for (int k = 0; k < chunkCount; k++) {
                            ConfigPair configPair = (ConfigPair) chunk.get(k);
                            offerTokens.add(null);
                            hasOfferToken |= !TextUtils.isEmpty(null);
                            String type = configPair.second;
                            if (type.equals("first_party")) {
                                throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                            }
                        }
                        if (hasOfferToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        // Each chunk takes one service call with the product type, the id list and
                        // the extras, and the returned Bundle is checked below.
                        response = ((b_2) service).g4(apiVersion, packageName, productType, itemBundle, extraParams);
                    } catch (final DeadObjectException ex) {
                        detailsResult = client.queryResult(BillingResponseCode.SERVICE_DISCONNECTED, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", ex);
                        break;
                    } catch (final Exception ex) {
                        detailsResult = client.queryResult(BillingResponseCode.ERROR, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", ex);
                        break;
                    }
                    // A null response, a bundle without DETAILS_LIST and a null list each end the
                    // query with their own reason. A bundle that lacks the list but reports code 0
                    // still counts as a failure and is mapped to response code 6.
                    if (response == null) {
                        detailsResult = client.queryResult(BillingResponseCode.ITEM_UNAVAILABLE, 44, "queryProductDetailsAsync got empty product details response.", null);
                        break;
                    }
                    if (!response.containsKey("DETAILS_LIST")) {
                        int code = o0_2.a("BillingClient", response);
                        String debugMessage = o0_2.e("BillingClient", response);
                        if (code != 0) {
                            detailsResult = client.queryResult(BillingResponseCode.newResult(code, debugMessage), 23, "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + code, null);
                        } else {
                            detailsResult = client.queryResult(BillingResponseCode.newResult(6, debugMessage), 45, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.", null);
                        }
                        break;
                    }
                    ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                    if (stringArrayList == null) {
                        detailsResult = client.queryResult(BillingResponseCode.ITEM_UNAVAILABLE, 46, "queryProductDetailsAsync got null response list", null);
                        break;
                    }
                    // Each JSON string becomes a ProductDetails. One malformed entry ends the
                    // whole query with a decode error, even when earlier entries and chunks
                    // parsed.
                    for (int k = 0; k < stringArrayList.size(); k++) {
                        String json = stringArrayList.get(k);
                        try {
                            ProductDetails productDetails = new ProductDetails(json);
                            o0_2.f("BillingClient", "Got product details: " + productDetails.toString());
                            detailsList.add(productDetails);
                        } catch (JSONException ex) {
                            detailsResult = client.queryResult(BillingResponseCode.newResult(6, "Error trying to decode SkuDetails."), 47, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", ex);
                            break chunkLoop;
                        }
                    }
                    // Moving start to end instead of chunkEnd cannot skip or repeat products,
                    // because the top of the loop compares start against size.
                    start = end;
                }
                ((ProductDetailsListener)this.source).onProductDetailsResponse(BillingResponseCode.newResult(detailsResult.code, detailsResult.message), (ArrayList) detailsResult.details);
            }
            case 13 -> {
                // Type 13 pages through owned purchases. The first request sends a null
                // continuation token, and each later request sends the token from the previous
                // response, until a response has no token.
                final BillingServiceClient client = (BillingServiceClient) this.source;
                final String itemType = (String) this.payload;
                client.getClass();
                o0_2.f("BillingClient", "Querying owned items, item type: " + itemType);
                final ArrayList<Purchase> purchases = new ArrayList<Purchase>();
                // The extras bundle is built once from the client's capabilities and reused for
                // every page.
                final Bundle extraParams = o0_2.c(
                        client.supportsPendingPurchases,
                        client.supportsSubscriptions,
                        client.featureFlags.pendingForSubscriptions, client.clientVersion, client.connectTimestamp);
                String continuationToken = null;
                PurchasesResult purchasesResult;
                purchaseLoop:
                while (true) {
                    Bundle response;
                    try {
                        final d_2 service;
                        synchronized (client.lock) {
                            service = client.service;
                        }
                        if (service == null) {
                            purchasesResult = client.purchasesFailure(
                                    BillingResponseCode.SERVICE_DISCONNECTED, 119,
                                    "Service has been reset to null", null);
                            break;
                        }
                        // With pending-purchase support, the request carries an API version chosen
                        // by subscription support, plus the extras. Without it, only the package,
                        // item type and continuation token are sent.
                        if (client.supportsPendingPurchases) {
                            final int apiVersion = client.supportsSubscriptions ? 19 : 9;
                            final String packageName = client.context.getPackageName();
                            response = ((b_2) service).f4(apiVersion, packageName, itemType, continuationToken, extraParams);
                        } else {
                            final String packageName = client.context.getPackageName();
                            response = ((b_2) service).e4(packageName, itemType, continuationToken);
                        }
                    }
                    catch (final DeadObjectException ex) {
                        purchasesResult = client.purchasesFailure(BillingResponseCode.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", ex);
                        break;
                    }
                    catch (final Exception ex) {
                        purchasesResult = client.purchasesFailure(BillingResponseCode.ERROR, 52, "Got exception trying to get purchases try to reconnect", ex);
                        break;
                    }
                    // The response is validated before any list is read. A result other than OK
                    // ends the query with the reason number that the validation supplied.
                    final CheckedResult checkedResult = F1_2.C("getPurchase()", response);
                    BillingResult billingResult = checkedResult.result;
                    if (billingResult != BillingResponseCode.OK) {
                        purchasesResult = client.purchasesFailure(billingResult, checkedResult.reasonCode, "Purchase bundle invalid", null);
                        break;
                    }
                    // The three lists are read in parallel by index, so item k, data k and
                    // signature k describe the same purchase. dataList sets the loop length.
                    final ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    final ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    final ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int k = 0; k < dataList.size(); ++k) {
                        final String purchaseData = dataList.get(k);
                        final String signature = signatureList.get(k);
                        o0_2.f("BillingClient", "Sku is owned: ".concat(String.valueOf(itemList.get(k))));
                        final Purchase purchase;
                        try {
                            // A JSON failure in any purchase ends all paging, and purchases
                            // already collected are not passed on.
                            purchase = new Purchase(purchaseData, signature);
                        }
                        catch (final JSONException ex) {
                            purchasesResult = client.purchasesFailure(BillingResponseCode.ERROR, 51, "Got an exception trying to decode the purchase!", ex);
                            break purchaseLoop;
                        }
                        // The token is looked up under "token" first, with "purchaseToken" as the
                        // fallback. A purchase with neither is still kept, and one error entry is
                        // logged per page that had any.
                        if (TextUtils.isEmpty(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                            o0_2.g("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        purchases.add(purchase);
                    }
                    if (hasEmptyToken) {
                        client.logResult(26, 9, BillingResponseCode.ERROR);
                    }
                    // Example: a first page carrying token "t1" triggers a second request with
                    // "t1". If that page has no token, the result is OK and holds the purchases
                    // from both pages.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    o0_2.f("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponseCode.OK, purchases);
                        break;
                    }
                }
                // A failure result may carry no purchase list, and then Q_2.H is passed in its
                // place. On either path the callback is invoked with the result.
                final ArrayList purchaseList = (ArrayList)purchasesResult.purchases;
                if (purchaseList != null) {
                    ((ResultCallback)this.target).onPurchasesResult(purchasesResult.billingResult, purchaseList);
                }
                else {
                    final ResultCallback callback = (ResultCallback)this.target;
                    final BillingResult billingResult = purchasesResult.billingResult;
                    callback.onPurchasesResult(billingResult, Q_2.H);
                }
            }
            case 14 -> {
                // Type 14 pages through purchase history with the same continuation-token scheme
                // as type 13, but checks device support before every page.
                final BillingServiceClient client = (BillingServiceClient) this.source;
                final String itemType = (String) this.payload;
                client.getClass();
                o0_2.f("BillingClient", "Querying purchase history, item type: ".concat(itemType));
                ArrayList<PurchaseHistoryRecord> records = new ArrayList<PurchaseHistoryRecord>();
                final Bundle extraParams = o0_2.c(
                        client.supportsPendingPurchases,
                        client.supportsSubscriptions,
                        client.featureFlags.pendingForSubscriptions,
                        client.clientVersion, client.connectTimestamp);
                String continuationToken = null;
                PurchaseHistoryResult historyResult;
                historyLoop:
                while (true) {
                    // An unsupported device gets UNSUPPORTED with no records, before any service
                    // call is made.
                    if (!client.supportsPurchaseHistory) {
                        o0_2.g("BillingClient", "getPurchaseHistory is not supported on current device");
                        historyResult = new PurchaseHistoryResult(BillingResponseCode.UNSUPPORTED, 2, null);
                        break;
                    }
                    Bundle response;
                    try {
                        final d_2 service;
                        synchronized (client.lock) {
                            service = client.service;
                        }
                        if (service == null) {
                            historyResult = client.historyFailure(BillingResponseCode.SERVICE_DISCONNECTED, 119, "Service reset to null", null);
                            break;
                        }
                        final String packageName = client.context.getPackageName();
                        response = ((b_2) service).d4(packageName, itemType, continuationToken, extraParams);
                    }
                    catch (final DeadObjectException ex) {
                        historyResult = client.historyFailure(BillingResponseCode.SERVICE_DISCONNECTED, 59, "Got exception trying to get purchase history", ex);
                        break;
                    }
                    catch (final Exception ex) {
                        historyResult = client.historyFailure(BillingResponseCode.ERROR, 59, "Got exception trying to get purchase history", ex);
                        break;
                    }
                    final CheckedResult checkedResult = F1_2.C("getPurchaseHistory()", response);
                    final BillingResult billingResult = checkedResult.result;
                    // Unlike type 13, a rejected bundle is logged with logResult here and the
                    // result is built directly, with null records, instead of through
                    // historyFailure.
                    if (billingResult != BillingResponseCode.OK) {
                        client.logResult(checkedResult.reasonCode, 11, billingResult);
                        historyResult = new PurchaseHistoryResult(billingResult, 2, null);
                        break;
                    }
                    final ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    final ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    final ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int k = 0; k < dataList.size(); ++k) {
                        final String purchaseData = dataList.get(k);
                        final String signature = signatureList.get(k);
                        o0_2.f("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(itemList.get(k))));
                        final PurchaseHistoryRecord purchaseHistoryRecord;
                        try {
                            purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                        }
                        catch (final JSONException ex) {
                            historyResult = client.historyFailure(BillingResponseCode.ERROR, 51, "Got an exception trying to decode the purchase!", ex);
                            break historyLoop;
                        }
                        // As with owned purchases, the token is looked up under "token" and then
                        // "purchaseToken". Records lacking both are kept, and one error entry is
                        // logged per page.
                        if (TextUtils.isEmpty(purchaseHistoryRecord.c.optString("token", purchaseHistoryRecord.c.optString("purchaseToken")))) {
                            o0_2.g("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        records.add(purchaseHistoryRecord);
                    }
                    if (hasEmptyToken) {
                        client.logResult(26, 11, BillingResponseCode.ERROR);
                    }
                    // Paging stops at the first response whose continuation token is null or
                    // empty, and that response's records are included in the OK result.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    o0_2.f("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        historyResult = new PurchaseHistoryResult(BillingResponseCode.OK, 2, records);
                        break;
                    }
                }
                // The records list goes to the callback as it is, so on paths that built the
                // result with null records the callback receives null.
                final BillingResult billingResult = historyResult.billingResult;
                final ArrayList recordList = (ArrayList)historyResult.records;
                ((ResultCallback)this.target).onPurchaseHistoryResult(billingResult, recordList);
            }
            case 15 -> {
                // Type 15 runs synchronously. It returns either the Bundle from the service or an
                // error bundle built from a result and a reason number.
                final BillingServiceClient client = (BillingServiceClient)this.target;
                final String firstArgument = (String)this.payload;
                final String secondArgument = (String)this.source;
                try {
                    final d_2 service;
                    synchronized (client.lock) {
                        service = client.service;
                    }
                    if (service == null) {
                        // A null service returns a disconnection bundle immediately, without
                        // calling the service.
                        return o0_2.i(BillingResponseCode.SERVICE_DISCONNECTED, 119);

                    }
                    return ((b_2) service).b4(client.context.getPackageName(), firstArgument, secondArgument);
                }
                catch (final DeadObjectException ex) {
                    // Both exception paths use reason 5 and differ only in the result code. The
                    // exception description is added under ADDITIONAL_LOG_DETAILS only when one is
                    // produced.
                    final BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                    final String details = ExceptionDetails.describe(ex);
                    final BaseBundle errorBundle = o0_2.i(result, 5);
                    if (details != null) errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
                    return errorBundle;
                }
                catch (final Exception ex) {
                    final BillingResult result = BillingResponseCode.ERROR;
                    final String details = ExceptionDetails.describe(ex);
                    final BaseBundle errorBundle = o0_2.i(result, 5);
                    if (details != null) errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
                    return errorBundle;
                }
            }
            default -> {
                // Any type not matched above acknowledges a purchase. A null service or an
                // exception goes to rejectAcknowledge and returns at once.
                final BillingServiceClient client = (BillingServiceClient) this.target;
                final ResultCallback callback = (ResultCallback) this.payload;
                final AcknowledgeParams acknowledgePurchaseParams = (AcknowledgeParams) this.source;
                client.getClass();
                Bundle response;
                try {
                    final d_2 service;
                    synchronized (client.lock) {
                        service = client.service;
                    }
                    if (service == null) {
                        client.rejectAcknowledge(callback, BillingResponseCode.SERVICE_DISCONNECTED, 119, null);
                        return null;
                    }
                    final String packageName = client.context.getPackageName();
                    final String purchaseToken = acknowledgePurchaseParams.purchaseToken;
                    final String clientVersion = client.clientVersion;
                    final long connectTimestamp = client.connectTimestamp;
                    final Bundle extraParams = new Bundle();
                    o0_2.b(extraParams, clientVersion, connectTimestamp);
                    // A response that arrives here always completes the callback's continuation.
                    // This holds even for an error code, because the code and debug message are
                    // read from the response itself, not checked beforehand.
                    response = ((b_2) service).Z3(packageName, purchaseToken, extraParams);
                }
                catch (final DeadObjectException ex) {
                    client.rejectAcknowledge(callback, BillingResponseCode.SERVICE_DISCONNECTED, 28, ex);
                    return null;
                }
                catch (final Exception ex) {
                    client.rejectAcknowledge(callback, BillingResponseCode.ERROR, 28, ex);
                    return null;
                }
                ((AcknowledgeCompletion)callback.continuation).complete(Z1_2.o(BillingResponseCode.newResult(o0_2.a("BillingClient", response), o0_2.e("BillingClient", response))));
            }
        }
        // Branches that report only through callbacks, continuations or actions end here and
        // return null.
        return null;
    }
}
