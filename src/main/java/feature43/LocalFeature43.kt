package feature43

import androidx.compose.runtime.staticCompositionLocalOf
import feature43.impl.Feature43Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature43 = staticCompositionLocalOf { Feature43Impl }
