// Stand-in for the ads SDK's view-signal collector: encodes where and how the ad view is shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;

public class L4_2 {

    public String e(Context context, View view, Activity activity) {
        if (view == null) {
            return "";
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String signals = context.getPackageName() + ':' + at[0] + ',' + at[1] + ',' + view.getWidth() + ',' + view.getHeight()
                + ',' + view.getVisibility() + ',' + (view.isShown() ? 1 : 0);
        return Base64.encodeToString(signals.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
