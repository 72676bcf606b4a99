/*
 * Animates the builder's animatable from its current value up to 1.0 with the builder's animation
 * spec, suspending until the animation ends or the coroutine is cancelled.
 */
package app.skeleton

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import shimmer.RequestBuilder

class SkeletonAnimationRunner(private val animationOwner: RequestBuilder) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        (animationOwner.animatable as Animatable<Float, AnimationVector1D>).animateTo(1.0f, animationOwner.animationSpec as AnimationSpec<Float>)
    }
}
