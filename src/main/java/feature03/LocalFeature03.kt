package feature03

import androidx.compose.runtime.staticCompositionLocalOf
import feature03.impl.Feature03Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature03 = staticCompositionLocalOf { Feature03Impl }
