package app.ui.scroll;

import flow.events.ScrollStateRef;
import app.ui.nodes.NodeRef;

/**
 * Builds a NodeRef for the given interactions. Redeclaring hashCode adds nothing beyond Object's
 * contract.
 */
public interface NodeFactory {
    NodeRef create(ScrollStateRef interactions);

    @Override
    int hashCode();
}
