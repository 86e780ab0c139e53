/*
 * Pairs a connectivity source with the event emitter it was given.
 */
package network;

import events.EventEmitter;

public final class ConnectivityWatcher {
    public final Connectivity connectivity;

    public final EventEmitter events;

    public ConnectivityWatcher(Connectivity connectivity, EventEmitter events) {
        this.connectivity = connectivity;
        this.events = events;
    }
}
