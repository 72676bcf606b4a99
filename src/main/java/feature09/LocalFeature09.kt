package feature09

import androidx.compose.runtime.staticCompositionLocalOf
import feature09.impl.Feature09Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature09 = staticCompositionLocalOf { Feature09Impl }
