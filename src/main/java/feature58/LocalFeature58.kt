package feature58

import androidx.compose.runtime.staticCompositionLocalOf
import feature58.impl.Feature58Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature58 = staticCompositionLocalOf { Feature58Impl }
