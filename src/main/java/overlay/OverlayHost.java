/*
 * Holds the single overlay it was constructed with.
 */
package overlay;

public final class OverlayHost {
    public final Overlay overlay;

    public OverlayHost(Overlay overlay) {
        this.overlay = overlay;
    }
}
