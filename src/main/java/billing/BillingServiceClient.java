/*
 * Holds billing-service connection state and turns failed operations into logged results. Every
 * failure helper goes through fail, which logs the message with any exception details and then a
 * line with the operation, reason and response code. Each helper then builds the outcome its
 * caller expects: a completed continuation, an empty or null result object, or a listener
 * callback.
 */
package billing;

import android.content.Context;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.o0_2;

import completion.ConsumeCompletion;
import history.PurchaseHistoryResult;
import purchases.PurchasesResult;
import results.ProductDetailsResult;
import results.ResultCallback;
import store.BillingListener;

import java.util.ArrayList;

public class BillingServiceClient {
    public final Object lock = new Object();
    public volatile d_2 service;
    public Context context;
    public String clientVersion;
    public long connectTimestamp;
    /**
     * checkFeatures reads these four flags, and all of them start false.
     */
    public boolean supportsPendingPurchases, supportsSubscriptions, usesNewDetailsApi, supportsPurchaseHistory;
    public final FeatureFlags featureFlags = new FeatureFlags();
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public BillingServiceClient(Context context) {
        this.context = context;
    }

    /**
     * Logs through o0_2.g under the "BillingClient" tag, once per failure, after the message line.
     */
    public void logResult(int reason, int operation, BillingResult result) {
        o0_2.g("BillingClient", "Operation " + operation + " failed, reason " + reason + ", response code " + result.responseCode + ": " + result.debugMessage);
    }

    private void fail(int operation, BillingResult result, int reason, String message, Exception cause) {
        // describe returns null for a null cause, and in that case the message is logged on its
        // own.
        String details = ExceptionDetails.describe(cause);
        o0_2.g("BillingClient", details == null ? message : message + " " + details);
        logResult(reason, operation, result);
    }

    public void reject(ResultCallback callback, BillingResult result, int reason, String message, Exception cause) {
        // callback.continuation must be a ConsumeCompletion; otherwise the cast throws
        // ClassCastException after the failure has already been logged.
        fail(4, result, reason, message, cause);
        ((ConsumeCompletion) callback.continuation).complete(Z1_2.o(result));
    }

    public void rejectAcknowledge(ResultCallback callback, BillingResult result, int reason, Exception cause) {
        fail(3, result, reason, "Error acknowledging purchase!", cause);
        ((ConsumeCompletion) callback.continuation).complete(Z1_2.o(result));
    }

    public ProductDetailsResult queryResult(BillingResult result, int reason, String message, Exception cause) {
        fail(7, result, reason, message, cause);
        // The list is empty, so callers get the code and message with no products.
        return new ProductDetailsResult(result.responseCode, result.debugMessage, new ArrayList());
    }

    public PurchasesResult purchasesFailure(BillingResult result, int reason, String message, Exception cause) {
        fail(9, result, reason, message, cause);
        return new PurchasesResult(result, null);
    }

    public PurchaseHistoryResult historyFailure(BillingResult result, int reason, String message, Exception cause) {
        fail(11, result, reason, message, cause);
        return new PurchaseHistoryResult(result, 2, null);
    }

    public boolean checkFeatures() {
        // True only when all four flags are set; any single flag left false makes the result
        // false.
        return supportsPendingPurchases && supportsSubscriptions && usesNewDetailsApi && supportsPurchaseHistory;
    }

    public void deliverFailure(BillingListener listener, BillingResult result, int reason, Exception cause) {
        // Uses operation 11, the same as historyFailure, but reports through the listener instead
        // of returning a result.
        fail(11, result, reason, "Error querying purchase history.", cause);
        listener.onPurchaseHistoryResponse(result, null);
    }

    public void deliverFailureResult(BillingListener listener, BillingResult result, int reason, Exception cause) {
        // Uses operation 9, the same as purchasesFailure, and passes Q_2.H as the listener's
        // second argument.
        fail(9, result, reason, "Error querying purchases.", cause);
        listener.onQueryPurchasesResponse(result, Q_2.H);
    }
}
