package feature02

import androidx.compose.runtime.staticCompositionLocalOf
import feature02.impl.Feature02Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature02 = staticCompositionLocalOf { Feature02Impl }
