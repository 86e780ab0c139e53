/*
 * Immutable pair of a billing result and the list of purchase history records that came with it.
 */
package history;

import billing.BillingResult;

import java.util.List;

public final class PurchaseHistoryResult {

    public final BillingResult billingResult;
    public final List records;

    public PurchaseHistoryResult(BillingResult billingResult, int kind, List records) {
        this.billingResult = billingResult;
        this.records = records;
    }
}
