package motion.primary

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Motion values of the primary application variant.
 */
object PrimaryMotion {
    val shimmerEasing: Easing = LinearEasing
}
