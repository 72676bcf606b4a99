/*
 * Attachable composite node that only carries a mutable pointerState slot.
 */
package app.dispatch3;

import app.ui.compose5.DispatchLambda;

import node.AttachableNode;
import node.CompositeNode;

public final class TextLayoutNode extends CompositeNode implements AttachableNode {
    public DispatchLambda pointerState;
}
