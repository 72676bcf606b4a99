package feature66

import androidx.compose.runtime.staticCompositionLocalOf
import feature66.impl.Feature66Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature66 = staticCompositionLocalOf { Feature66Impl }
