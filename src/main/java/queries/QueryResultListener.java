/*
 * Callback that receives a billing result and a list of query items.
 */
package queries;

import billing.BillingResult;

import java.util.List;

public interface QueryResultListener {
    void onResult(BillingResult result, List<?> items);
}
