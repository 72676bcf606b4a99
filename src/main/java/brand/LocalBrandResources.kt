package brand

import androidx.compose.runtime.staticCompositionLocalOf
import brand.primary.PrimaryBrandResources

/**
 * The brand resources of the running application variant, provided by MainActivity.Content.
 */
val LocalBrandResources = staticCompositionLocalOf<Any> { PrimaryBrandResources }
