/*
 * Node that records where its layout was placed, so a ContextMenuAnchorProvider can position a
 * menu relative to it, and routes pointer input to a SheetPointerInputHandler bound to itself.
 */
package app.dispatch3;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.z2_2;

import input.PointerInputFactory;

import node.AttachableNode;
import node.CompositeNode;
import node.NodeCoordinates;
import node.PositionAwareNode;

import app.sheet.SheetPointerInputHandler;
import app.ui.common.SoftUpdateAction;

public final class ContextMenuNode extends CompositeNode implements AttachableNode, PositionAwareNode {
    public final f1_2 anchorState;
    public SoftUpdateAction parameters;

    public ContextMenuNode(SoftUpdateAction softUpdateAction) {
        this.parameters = softUpdateAction;
        // Holds the latest coordinates as observable state; it stays null until the first
        // setAnchorLayout call.
        this.anchorState = c0_2.x(null, a1_2.c);
        delegate(PointerInputFactory.create(new SheetPointerInputHandler(this, 1)));
    }

    @Override
    public final void setAnchorLayout(NodeCoordinates coordinates) {
        ((z2_2) this.anchorState).setValue(coordinates);
    }
}
