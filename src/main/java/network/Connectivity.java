/*
 * Looks up the platform ConnectivityManager from a context once, at construction.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class Connectivity {
    public final ConnectivityManager manager;

    public Connectivity(Context context) {
        this.manager = context.getSystemService(ConnectivityManager.class);
    }
}
