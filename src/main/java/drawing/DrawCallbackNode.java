/*
 * Runs a draw callback and then draws the wrapped content, so whatever the callback draws lies
 * underneath that content.
 */
package drawing;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class DrawCallbackNode extends Modifier.Node implements DrawModifierNode {

    public Function1 callback;

    @Override
    public final void draw(ContentDrawScope drawScope) {
        this.callback.invoke(drawScope);
        drawScope.drawContent();
    }
}
