package drawing;

import nodes.DrawModifier;
import nodes.DrawScope;

import modifier.NodeBase;

import kotlin.jvm.functions.Function1;

/**
 * A draw modifier whose callback paints before the node's content.
 */
public final class DrawCallbackNode extends NodeBase implements DrawModifier {

    public Function1 callback;

    @Override
    public final void draw(DrawScope drawScope) {
        // The callback runs first, so anything it draws ends up underneath the content drawn next.
        this.callback.invoke(drawScope);
        drawScope.drawContent();
    }
}
