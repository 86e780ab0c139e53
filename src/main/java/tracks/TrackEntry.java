/*
 * Holder with a final field for a single untyped track value.
 */
package tracks;

public final class TrackEntry {
    public final Object value;

    public TrackEntry(Object value) {
        this.value = value;
    }
}
