package motion.secondary

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Motion values of the secondary application variant.
 */
object SecondaryMotion {
    fun shimmerEasing(): Easing = LinearEasing
}
