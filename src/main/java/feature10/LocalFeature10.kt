package feature10

import androidx.compose.runtime.staticCompositionLocalOf
import feature10.impl.Feature10Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature10 = staticCompositionLocalOf { Feature10Impl }
