/*
 * Makes one request to the billing service and returns a result instead of throwing. call() reads
 * the client's service reference under its lock, then calls it with the API version, package name,
 * sku, type and extras. With no service it returns a result built from SERVICE_DISCONNECTED.
 */
package billing;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.o0_2;

import store.RequestListener;

import java.util.concurrent.Callable;

public final class ServiceRequestTask implements Callable {
  public final BillingServiceClient service;
  public final int apiVersion;
  public final String sku;
  public final String type;

  public final Bundle extras;

  public ServiceRequestTask(

      BillingServiceClient billing, int apiVersion, String sku, String type, RequestListener listener, Bundle bundle) {
    this.service = billing;
    this.apiVersion = apiVersion;
    this.sku = sku;
    this.type = type;
    this.extras = bundle;
  }

  @Override
  public final Object call() {
    Object result;
    try {
      d_2 billingService;
      // The reference is read under the lock, then used outside it.
      synchronized(service.lock) {
        billingService = service.service;
      }

      if (billingService == null) {
        result = o0_2.i(BillingResponseCode.SERVICE_DISCONNECTED, 119);
      } else {
        String packageName = service.context.getPackageName();
        result = ((b_2) billingService).c4(this.apiVersion, packageName, this.sku, this.type, this.extras);
      }
    } catch (DeadObjectException e) {
      BillingResult disconnected = BillingResponseCode.SERVICE_DISCONNECTED;
      String details = ExceptionDetails.describe(e);
      BaseBundle errorBundle = o0_2.i(disconnected, 5);
      // Details go in under ADDITIONAL_LOG_DETAILS only when describe returns non-null.
      if (details != null) {
        errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
      }

      result = errorBundle;
    } catch (Exception e) {
      BillingResult internalError = BillingResponseCode.ERROR;
      String details = ExceptionDetails.describe(e);
      BaseBundle errorBundle = o0_2.i(internalError, 5);
      if (details != null) {
        errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
      }

      result = errorBundle;
    }

    return result;
  }
}
