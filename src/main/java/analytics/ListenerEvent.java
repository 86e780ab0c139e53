/*
 * Event delivery chosen by kind. Kind 2 calls onPlayerReleased, and every other kind does nothing.
 */
package analytics;

public final class ListenerEvent implements ListenerCall {
    private final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(PlayerListener listener, EventTime eventTime) {
        if (kind == 2) {
            listener.onPlayerReleased(eventTime);
        }
    }
}
