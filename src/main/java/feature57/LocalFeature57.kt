package feature57

import androidx.compose.runtime.staticCompositionLocalOf
import feature57.impl.Feature57Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature57 = staticCompositionLocalOf { Feature57Impl }
