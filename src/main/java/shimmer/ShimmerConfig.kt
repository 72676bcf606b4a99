package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color

/**
 * Sweep animation, gradient colours and gradient width of the loading shimmer.
 */
data class ShimmerConfig(
    val animationSpec: InfiniteRepeatableSpec<Float>,
    val colors: List<Color>,
    val width: Int,
)
