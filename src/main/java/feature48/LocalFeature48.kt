package feature48

import androidx.compose.runtime.staticCompositionLocalOf
import feature48.impl.Feature48Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature48 = staticCompositionLocalOf { Feature48Impl }
