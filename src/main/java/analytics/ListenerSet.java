/*
 * Thread-safe listener list that passes an event to every listener until it is released.
 */
package analytics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private boolean released;

    /**
     * Synchronized together with release, so a release cannot interleave with a send. The
     * copy-on-write list also lets a listener be added during a send without breaking the loop.
     */
    public synchronized void send(EventTime eventTime, ListenerCall event) {
        if (released) {
            return;
        }
        for (PlayerListener listener : listeners) {
            event.invoke(listener, eventTime);
        }
    }

    public synchronized void release() {
        // Once this is set, every later send returns at once, even if listeners are added again.
        released = true;
        listeners.clear();
    }
}
