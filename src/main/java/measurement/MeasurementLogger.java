/*
 * Logger with an error channel and an initialized flag that starts false.
 */
package measurement;

public final class MeasurementLogger {
    public final LogChannel errorChannel = new LogChannel();
    public boolean initialized;
}
