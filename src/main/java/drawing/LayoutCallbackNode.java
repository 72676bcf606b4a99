/*
 * Runs a draw callback in place of the wrapped content: drawContent is never called, so only what
 * the callback draws appears.
 */
package drawing;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class LayoutCallbackNode extends Modifier.Node implements DrawModifierNode {

    public Function1 callback;

    @Override
    public final void draw(ContentDrawScope drawScope) {
        this.callback.invoke(drawScope);
    }
}
