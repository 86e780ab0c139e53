// Stand-in for obfuscated Google static helpers: channel error replies, billing reply checks, Sentry hints.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;
import app.pigeon.PigeonException;
import billing.BillingResponseCode;
import billing.CheckedResult;
import com.google.android.gms.internal.play_billing.o0_2;
import io.sentry.Hint;
import java.util.ArrayList;
import java.util.List;

public class F1_2 {
    public static List<Object> A(Throwable error) {
        List<Object> reply = new ArrayList<>();
        if (error instanceof PigeonException) {
            PigeonException e = (PigeonException) error;
            reply.add(e.code);
            reply.add(e.getMessage());
            reply.add(e.details);
        } else {
            reply.add(error.getClass().getSimpleName());
            reply.add(error.toString());
            reply.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        return reply;
    }

    public static CheckedResult C(String methodName, Bundle response) {
        if (response == null) {
            return new CheckedResult(BillingResponseCode.newResult(6, methodName + " got a null bundle"), 54);
        }
        int responseCode = o0_2.a("BillingClient", response);
        if (responseCode != 0) {
            return new CheckedResult(BillingResponseCode.newResult(responseCode, o0_2.e("BillingClient", response)), 23);
        }
        if (!response.containsKey("INAPP_PURCHASE_ITEM_LIST") || !response.containsKey("INAPP_PURCHASE_DATA_LIST")
                || !response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            return new CheckedResult(BillingResponseCode.newResult(6, methodName + " got a bundle without purchase lists"), 55);
        }
        // The library goes on to reject purchase lists that are null, each with its own code, but
        // this stub returns OK after the key check.
        return new CheckedResult(BillingResponseCode.OK, 1);
    }

    public static Hint h(Object hintPayload) {
        Hint hint = new Hint();
        hint.typeCheckHint = hintPayload;
        return hint;
    }
}
