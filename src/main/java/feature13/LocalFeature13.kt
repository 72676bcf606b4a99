package feature13

import androidx.compose.runtime.staticCompositionLocalOf
import feature13.impl.Feature13Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature13 = staticCompositionLocalOf { Feature13Impl }
