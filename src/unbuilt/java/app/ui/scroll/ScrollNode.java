package app.ui.scroll;

import app.ui.nodes.BaseNode;
import app.ui.nodes.NodeRef;

/**
 * Node with one mutable NodeRef, which is null until assigned.
 */
public final class ScrollNode extends BaseNode {
    public NodeRef node;
}
