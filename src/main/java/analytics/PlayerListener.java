/*
 * Listener told, with the event time, that the player has been released.
 */
package analytics;

public interface PlayerListener {
    void onPlayerReleased(EventTime eventTime);
}
