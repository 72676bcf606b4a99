package feature17

import androidx.compose.runtime.staticCompositionLocalOf
import feature17.impl.Feature17Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature17 = staticCompositionLocalOf { Feature17Impl }
