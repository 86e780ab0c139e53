/*
 * Bridges billing callbacks to a waiting CompletableFuture: each callback wraps its arguments in a
 * result object and completes the future stored as the continuation.
 */
package results;

import billing.BillingResult;
import history.PurchaseHistoryResult;
import purchases.PurchasesResult;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class ResultCallback {

    /**
     * Declared as Object, but both callbacks cast it to CompletableFuture, so any other type fails
     * with ClassCastException.
     */
    public final Object continuation;

    public ResultCallback(Object continuation) {
        this.continuation = continuation;
    }

    public void onPurchasesResult(BillingResult result, List purchases) {
        ((CompletableFuture<Object>) continuation).complete(new PurchasesResult(result, purchases));
    }

    public void onPurchaseHistoryResult(BillingResult result, List records) {
        ((CompletableFuture<Object>) continuation).complete(new PurchaseHistoryResult(result, 2, records));
    }
}
