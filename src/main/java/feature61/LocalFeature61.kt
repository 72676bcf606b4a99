package feature61

import androidx.compose.runtime.staticCompositionLocalOf
import feature61.impl.Feature61Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature61 = staticCompositionLocalOf { Feature61Impl }
