package feature05

import androidx.compose.runtime.staticCompositionLocalOf
import feature05.impl.Feature05Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature05 = staticCompositionLocalOf { Feature05Impl }
