/*
 * Configuration passed along with a track to AudioReleaser.release; it has no fields.
 */
package audio;

public final class TrackConfig {
}
