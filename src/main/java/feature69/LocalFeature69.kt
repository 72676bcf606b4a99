package feature69

import androidx.compose.runtime.staticCompositionLocalOf
import feature69.impl.Feature69Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature69 = staticCompositionLocalOf { Feature69Impl }
