package feature27

import androidx.compose.runtime.staticCompositionLocalOf
import feature27.impl.Feature27Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature27 = staticCompositionLocalOf { Feature27Impl }
