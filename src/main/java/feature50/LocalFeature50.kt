package feature50

import androidx.compose.runtime.staticCompositionLocalOf
import feature50.impl.Feature50Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature50 = staticCompositionLocalOf { Feature50Impl }
