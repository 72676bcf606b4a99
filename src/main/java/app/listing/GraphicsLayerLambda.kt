/*
 * Graphics-layer block that moves a layer down by the viewport height minus the bottom bar offset
 * read from the scroll connection; both variants compute the same thing.
 */
package app.listing

import androidx.compose.runtime.IntState
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope

class GraphicsLayerLambda(
    val scrollState: ListNestedScrollConnection,
    val viewportState: IntState,
    val variant: Int,
) : Function1<LayerScope, Unit> {
    override fun invoke(graphicsLayer: LayerScope) {
        when (variant) {
            0 -> {
                val viewportHeight = viewportState.intValue.toFloat()
                val bottomBarHeight = scrollState.getBottomBarOffset()
                // Example: a viewport of 800 and an offset of 120 give a translationY of 680, and
                // at offset 0 the layer sits a full viewport lower.
                graphicsLayer.translationY = viewportHeight - bottomBarHeight
            }
            else -> {
                val viewportHeight = viewportState.intValue.toFloat()
                val bottomBarHeight = scrollState.getBottomBarOffset()
                graphicsLayer.translationY = viewportHeight - bottomBarHeight
            }
        }
    }
}
