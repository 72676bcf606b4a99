package feature25

import androidx.compose.runtime.staticCompositionLocalOf
import feature25.impl.Feature25Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature25 = staticCompositionLocalOf { Feature25Impl }
