/*
 * Receives a BillingResult and the current list of purchases whenever purchases are updated.
 */
package updates;

import billing.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
