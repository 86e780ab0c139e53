// Stand-in for Sentry's network breadcrumbs integration.
package io.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import io.sentry.ILogger;

public class NetworkBreadcrumbsIntegration {
    public final Context D;

    public final ILogger F;

    public final Object G = new Object();

    public ConnectivityManager.NetworkCallback J;

    public NetworkBreadcrumbsIntegration(Context context, ILogger logger) {
        this.D = context;
        this.F = logger;
    }
}
