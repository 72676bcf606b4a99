/*
 * Holds the shimmer theme: the animation spec, the gradient colours and the skeleton width. equals
 * comes from the data class over these three properties, so the fixed blend-mode term adds the
 * same amount to every hash and keeps hashCode consistent with equals.
 */
package app.skeleton

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class SkeletonThemeData(val animationSpec: AnimationSpec<Float>, val shaderColors: List<Color>, val skeletonWidth: Dp) {
    // The blend mode is always DstIn; it takes part in hashCode and toString only.
    override fun hashCode(): Int {
        // The terms are combined with the usual multiply-by-31 scheme in declaration order, with
        // the blend mode placed second.
        var result = animationSpec.hashCode()
        result = result * 31 + BlendMode.DstIn.hashCode()
        result = result * 31 + shaderColors.hashCode()
        return result * 31 + skeletonWidth.hashCode()
    }

    override fun toString(): String =
        "SkeletonThemeData(animationSpec=$animationSpec, blendMode=${BlendMode.DstIn}, shaderColors=$shaderColors, skeletonWidth=$skeletonWidth)"
}
