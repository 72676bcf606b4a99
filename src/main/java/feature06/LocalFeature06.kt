package feature06

import androidx.compose.runtime.staticCompositionLocalOf
import feature06.impl.Feature06Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature06 = staticCompositionLocalOf { Feature06Impl }
