package feature60

import androidx.compose.runtime.staticCompositionLocalOf
import feature60.impl.Feature60Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature60 = staticCompositionLocalOf { Feature60Impl }
