/*
 * Immutable holder of one target object.
 */
package playback;

public final class Holder {
    public final Object target;

    public Holder(Object target) {
        this.target = target;
    }
}
