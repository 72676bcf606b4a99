package feature55

import androidx.compose.runtime.staticCompositionLocalOf
import feature55.impl.Feature55Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature55 = staticCompositionLocalOf { Feature55Impl }
