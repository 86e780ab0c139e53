/*
 * Holds the InstanceManagerApi that this listener communicates through.
 */
package webview;

public final class FinalizationListener {
    public final InstanceManagerApi api;

    public FinalizationListener(InstanceManagerApi api) {
        this.api = api;
    }
}
