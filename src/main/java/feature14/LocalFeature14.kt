package feature14

import androidx.compose.runtime.staticCompositionLocalOf
import feature14.impl.Feature14Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature14 = staticCompositionLocalOf { Feature14Impl }
