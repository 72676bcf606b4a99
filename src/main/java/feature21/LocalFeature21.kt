package feature21

import androidx.compose.runtime.staticCompositionLocalOf
import feature21.impl.Feature21Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature21 = staticCompositionLocalOf { Feature21Impl }
