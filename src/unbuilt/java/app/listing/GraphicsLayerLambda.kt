package app.listing

import androidx.compose.runtime.t2_2
import app.graphics.LayerScope

/**
 * Layer callback that moves content down as the bottom bar offset shrinks; every variant computes
 * the same offset.
 */
class GraphicsLayerLambda(
    val scrollState: ListNestedScrollConnection,
    val viewportState: t2_2,
    val variant: Int,
) : Function1<LayerScope, Unit> {
    override fun invoke(graphicsLayer: LayerScope) {
        when (variant) {
            0 -> {
                val viewportHeight = viewportState.h().toFloat()
                val bottomBarHeight = scrollState.bottomBarOffset
                // For example, a viewport height of 800 and a bar offset of 120 give an offset of
                // 680.
                graphicsLayer.setOffsetY(viewportHeight - bottomBarHeight)
            }
            else -> {
                val viewportHeight = viewportState.h().toFloat()
                val bottomBarHeight = scrollState.bottomBarOffset
                graphicsLayer.setOffsetY(viewportHeight - bottomBarHeight)
            }
        }
    }
}
