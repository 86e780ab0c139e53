/*
 * One event delivery: applies an event, with its time, to a single listener.
 */
package analytics;

public interface ListenerCall {
    void invoke(PlayerListener listener, EventTime eventTime);
}
