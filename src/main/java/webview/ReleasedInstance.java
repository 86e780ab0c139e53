/*
 * Immutable value that holds one long identifier, fixed when it is constructed.
 */
package webview;

public final class ReleasedInstance {
    public final long identifier;

    public ReleasedInstance(long identifier) {
        this.identifier = identifier;
    }
}
