/*
 * Immutable pair of a billing result and the list of purchases returned with it.
 */
package purchases;

import billing.BillingResult;

import java.util.List;

public final class PurchasesResult {

    public final BillingResult billingResult;
    public final List purchases;

    public PurchasesResult(BillingResult billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
