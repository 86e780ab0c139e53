/*
 * Holds a clock and a logger, and offers a check that a component exists and is initialized.
 */
package measurement;

public final class MeasurementHost {
    public final Object clock;
    public final MeasurementLogger logger;

    public MeasurementHost(Object clock, MeasurementLogger logger) {
        this.clock = clock;
        this.logger = logger;
    }

    /**
     * Throws IllegalStateException for null first, then for an uninitialized component, and
     * returns quietly otherwise.
     */
    public static void ensureInitialized(MeasurementLogger component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
