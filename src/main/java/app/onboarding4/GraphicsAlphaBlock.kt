package app.onboarding4

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block that applies the current value of an animated alpha state.
 */
class GraphicsAlphaBlock(
    val state: State<Float>,
    val variant: Int,
) : (GraphicsLayerScope) -> Unit {

    /**
     * Every variant sets alpha to the state's current value; reading state here defers the read to
     * the draw phase, so alpha changes skip recomposition.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (variant) {
            0 -> graphicsLayer.alpha = state.value
            1 -> graphicsLayer.alpha = state.value
            2 -> graphicsLayer.alpha = state.value
            else -> graphicsLayer.alpha = state.value
        }
    }
}
