// Stand-in for Sentry's view-hierarchy builder.
package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter;
import io.sentry.protocol.ViewHierarchyNode;
import java.util.ArrayList;
import java.util.List;

public class ViewHierarchyEventProcessor {
    public static ViewHierarchyNode viewToNode(View view) {
        ViewHierarchyNode node = new ViewHierarchyNode();
        node.type = view.getClass().getCanonicalName();
        try {
            node.identifier = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        node.x = (double) view.getX();
        node.y = (double) view.getY();
        node.width = (double) view.getWidth();
        node.height = (double) view.getHeight();
        node.alpha = (double) view.getAlpha();
        node.visibility = new String[] {"visible", "invisible", "gone"}[view.getVisibility() / 4];
        return node;
    }

    /**
     * Unlike Sentry, which offers a group to the exporters before walking its children, this stub
     * asks them about each child, and it sets an empty children list even when a group has none.
     */
    public static void addChildren(View view, ViewHierarchyNode parentNode, List exporters) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        List<ViewHierarchyNode> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewHierarchyNode node = viewToNode(child);
            children.add(node);
            boolean exported = false;
            // Every exporter runs even after one has returned true, whereas Sentry stops at the
            // first that exports the view.
            for (Object exporter : exporters) {
                exported |= ((ViewHierarchyExporter) exporter).export(node, child);
            }
            if (!exported) {
                addChildren(child, node, exporters);
            }
        }
        parentNode.children = children;
    }
}
