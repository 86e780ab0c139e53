/*
 * Immutable wrapper holding one billing result.
 */
package outcome;

import billing.BillingResult;

public final class Outcome {

    public final BillingResult result;

    public Outcome(BillingResult result) {
        this.result = result;
    }
}
