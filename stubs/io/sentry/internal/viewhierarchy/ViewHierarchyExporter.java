// Stand-in for Sentry's view hierarchy exporter (a view toolkit that exports its own views).
package io.sentry.internal.viewhierarchy;

import io.sentry.protocol.ViewHierarchyNode;

public interface ViewHierarchyExporter {
    boolean export(ViewHierarchyNode parent, Object element);
}
