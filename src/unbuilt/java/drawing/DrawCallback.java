/*
 * Node contract with one hook that draws into a DrawScope.
 */
package drawing;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import modifier.NodeInterface;

public abstract interface DrawCallback extends NodeInterface {

    abstract void onDraw(DrawScope drawScope);
}
