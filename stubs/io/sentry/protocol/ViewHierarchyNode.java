// Stand-in for a node of Sentry's view hierarchy.
package io.sentry.protocol;

import java.util.List;

public class ViewHierarchyNode {
    public String type;
    public String identifier;
    public String visibility;
    public Double x;
    public Double y;
    public Double width;
    public Double height;
    public Double alpha;
    public List<ViewHierarchyNode> children;
}
