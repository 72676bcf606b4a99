package app.callbacks;

import node.ParentDataNode;

public final class TransparentNode extends ui.ModifierNode implements ParentDataNode {

    public ui.Alignment2 delegateNode;
    public boolean active;

    @Override
    public final Object modifyParentData(unit.DensityScope density, Object parentData) {
        // The incoming parent data is dropped, and this node itself becomes the parent data.
        return this;
    }
}
