/*
 * Adds view signals taken from b to a click URL as the "ms" query parameter.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.L4_2;
import com.google.android.gms.internal.ads.O4_2;

public class ClickSignals {

    public final L4_2 b;

    public ClickSignals(L4_2 b) {
        this.b = b;
    }

    public Uri a(Uri clickUrl, Context context, View view, Activity activity) throws O4_2 {
        // A null b is handled the same way as an empty result.
        String signals = b == null ? null : b.e(context, view, activity);
        // TextUtils.isEmpty covers both null and "". Either case throws O4_2 naming the click URL,
        // instead of returning the URL unchanged.
        if (TextUtils.isEmpty(signals)) {
            throw new O4_2("No view signals for " + clickUrl);
        }
        return ClickSignalHandler.appendParameter(clickUrl, "ms", signals);
    }
}
