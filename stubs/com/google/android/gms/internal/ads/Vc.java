// Stand-in for the ads SDK's screen-info record and connectivity-manager lookup.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.List;

public class Vc {

    public List H;
    public int E;
    public int F;
    public double G;

    public Vc(int variant, boolean flag) {
    }

    public static ConnectivityManager m(Context context, ILogger logger) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            logger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot be used.");
        }
        return manager;
    }
}
