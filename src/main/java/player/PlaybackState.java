/*
 * Holds a single mutable refresh-requested flag, which starts false.
 */
package player;

public final class PlaybackState {
    public boolean refreshRequested;
}
