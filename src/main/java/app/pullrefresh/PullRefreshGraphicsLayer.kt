package app.pullrefresh

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block for the pull-to-refresh indicator; [kind] picks between
 * moving the indicator down and fading/rotating it with the pull progress.
 */
class PullRefreshGraphicsLayer(
    val controller: SliderState,
    val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                // computeProgress can also start the settle animation, so each layer pass may have
                // that side effect.
                val progress = controller.computeProgress()
                // Progress is a fraction, so 0.5 with threshold 80 moves the indicator 40 down.
                layer.translationY = progress * controller.threshold
            }

            else -> {
                val progress = controller.computeProgress()
                layer.alpha = progress
                // Progress 0.25 gives alpha 0.25 and a 90 degree turn.
                layer.rotationZ = progress * 360f
            }
        }
    }
}
