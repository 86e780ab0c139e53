/*
 * Tracks an idle time in milliseconds for a player host.
 */
package player;

public final class PlaybackSession {
    public final PlayerHost host;

    public long idleMillis;

    public PlaybackSession(PlayerHost host) {
        this.host = host;
    }
}
