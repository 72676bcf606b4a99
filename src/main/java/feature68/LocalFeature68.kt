package feature68

import androidx.compose.runtime.staticCompositionLocalOf
import feature68.impl.Feature68Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature68 = staticCompositionLocalOf { Feature68Impl }
