/*
 * Pairs a BillingResult with an integer reason code.
 */
package billing;

public final class CheckedResult {
    public final BillingResult result;
    public final int reasonCode;

    public CheckedResult(BillingResult result, int reasonCode) {
        this.result = result;
        this.reasonCode = reasonCode;
    }
}
