package feature39

import androidx.compose.runtime.staticCompositionLocalOf
import feature39.impl.Feature39Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature39 = staticCompositionLocalOf { Feature39Impl }
