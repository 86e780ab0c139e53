/*
 * Callback that receives a logged analytics event with its app id, event name and bundle of
 * parameters.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void logEvent(String appId, String eventName, Bundle bundle);
}
