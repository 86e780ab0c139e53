/*
 * Callback that receives a billing result together with a list of product details.
 */
package listeners;

import billing.BillingResult;

import java.util.List;

public interface ProductDetailsListener {

    void onProductDetailsResponse(BillingResult result, List productDetails);
}
