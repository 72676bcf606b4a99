package shimmer

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provided by MainActivity.Content; reading it outside that scope fails.
 */
val LocalShimmerConfig = staticCompositionLocalOf<ShimmerConfig> { error("No ShimmerConfig provided") }
