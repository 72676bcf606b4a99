package brand

import androidx.compose.runtime.staticCompositionLocalOf
import brand.primary.PrimaryBrandAssets

/**
 * The brand assets of the running application variant, provided by MainActivity.Content.
 */
val LocalBrandAssets = staticCompositionLocalOf<Any> { PrimaryBrandAssets }
