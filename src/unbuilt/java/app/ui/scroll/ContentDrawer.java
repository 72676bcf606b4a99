/*
 * Draw callback that draws only the wrapped content, adding nothing before or after it.
 */
package app.ui.scroll;

import drawing.DrawCallback;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ContentDrawer implements DrawCallback {
    @Override
    public void onDraw(DrawScope drawScope) {
        drawScope.drawContent();
    }
}
