/*
 * Runnable that records one event on the measurement service held inside a tagged wrapper.
 */
package measurement;

import android.os.Bundle;
import app.dispatch2.TaggedWrapper;

public final class LogEventTask implements Runnable {
    private final TaggedWrapper wrapper;
    private final String appId;
    private final String eventName;
    private final Bundle bundle;

    public LogEventTask(TaggedWrapper wrapper, String appId, String eventName, Bundle bundle) {
        this.wrapper = wrapper;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    /**
     * The wrapper's target must be a MeasurementService. Both flags are passed as true, and the
     * timestamp is taken when the task runs, not when it is built.
     */
    @Override
    public void run() {
        ((MeasurementService) wrapper.target).recordEvent(appId, eventName, bundle, true, true, System.currentTimeMillis());
    }
}
