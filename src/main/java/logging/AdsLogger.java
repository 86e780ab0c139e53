/*
 * Static helpers that write error and info messages to Android's log under the tag Ads.
 */
package logging;

import android.util.Log;

public final class AdsLogger {

    private AdsLogger() {
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
