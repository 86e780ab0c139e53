// Stand-in for Sentry's view hierarchy: the rendering system and its root nodes, kept by reference.
package io.sentry.protocol;

import java.util.List;

public class ViewHierarchy {
    public final String renderingSystem;
    public final List<ViewHierarchyNode> windows;

    public ViewHierarchy(String renderingSystem, List<ViewHierarchyNode> windows) {
        this.renderingSystem = renderingSystem;
        this.windows = windows;
    }
}
