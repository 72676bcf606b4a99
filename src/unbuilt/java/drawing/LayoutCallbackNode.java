package drawing;

import nodes.DrawModifier;
import nodes.DrawScope;

import modifier.NodeBase;

import kotlin.jvm.functions.Function1;

/**
 * Unlike DrawCallbackNode, this never calls drawContent. The content is not drawn unless the
 * callback draws it.
 */
public final class LayoutCallbackNode extends NodeBase implements DrawModifier {

    public Function1 callback;

    @Override
    public final void draw(DrawScope drawScope) {
        this.callback.invoke(drawScope);
    }
}
