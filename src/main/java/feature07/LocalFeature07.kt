package feature07

import androidx.compose.runtime.staticCompositionLocalOf
import feature07.impl.Feature07Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature07 = staticCompositionLocalOf { Feature07Impl }
