/*
 * An event recorder that also owns a scheduler posting work to the executor it was given.
 */
package measurement;

import java.util.concurrent.Executor;

public final class MeasurementService extends EventRecorder {
    private final Scheduler scheduler;

    public MeasurementService(Executor worker) {
        this.scheduler = new Scheduler(worker);
    }

    public Scheduler scheduler() {
        return scheduler;
    }
}
