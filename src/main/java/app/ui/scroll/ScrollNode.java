package app.ui.scroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Modifier node with one mutable delegatable node, which is null until assigned.
 */
public final class ScrollNode extends Modifier.Node {
    public DelegatableNode node;
}
