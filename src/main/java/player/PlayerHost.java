/*
 * Owns one playback state, created together with the host.
 */
package player;

public final class PlayerHost {
    public final PlaybackState state = new PlaybackState();
}
