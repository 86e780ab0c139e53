/*
 * Callback contract that receives a BillingResult for acknowledge and config requests, plus the
 * result list for history and purchase queries.
 */
package store;

import billing.BillingResult;

import java.util.List;

public interface BillingListener {
    void onAcknowledgeResponse(BillingResult result);

    void onBillingConfigResponse(BillingResult result);

    void onPurchaseHistoryResponse(BillingResult result, List<?> records);

    void onQueryPurchasesResponse(BillingResult result, List<?> purchases);
}
