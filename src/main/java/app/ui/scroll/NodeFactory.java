package app.ui.scroll;

import flow.events.ScrollStateRef;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Builds a node for the given interactions (Compose's IndicationNodeFactory shape: the node is a
 * DelegatableNode). Redeclaring hashCode adds nothing beyond Object's
 * contract.
 */
public interface NodeFactory {
    DelegatableNode create(ScrollStateRef interactions);

    @Override
    int hashCode();
}
