/*
 * Parent-data modifier node that replaces whatever parent data it receives with itself, exposing
 * its alignment and active flag to the parent layout.
 */
package app.callbacks;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class TransparentNode extends Modifier.Node implements ParentDataModifierNode {

    public Alignment delegateNode;
    public boolean active;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
