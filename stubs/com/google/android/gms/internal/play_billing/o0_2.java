// Stand-in for the Play Billing library's log and reply-bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import billing.BillingResult;

public final class o0_2 {
    private o0_2() {
    }

    public static int a(String tag, Bundle response) {
        if (response == null) {
            g(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = response.get("RESPONSE_CODE");
        if (code == null) {
            f(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer || code instanceof Long) {
            return ((Number) code).intValue();
        }
        g(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static void b(Bundle bundle, String clientVersion, long timestamp) {
        bundle.putString("playBillingLibraryVersion", clientVersion);
        bundle.putLong("billingClientConnectTimestamp", timestamp);
    }

    public static Bundle c(boolean supportsPendingPurchases, boolean supportsSubscriptions, boolean pendingForSubscriptions, String clientVersion, long timestamp) {
        Bundle bundle = new Bundle();
        b(bundle, clientVersion, timestamp);
        if (supportsPendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        if (supportsSubscriptions && pendingForSubscriptions) {
            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
        }
        return bundle;
    }

    public static String e(String tag, Bundle response) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static Bundle i(BillingResult result, int reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        bundle.putInt("LOG_REASON", reason);
        return bundle;
    }
}
