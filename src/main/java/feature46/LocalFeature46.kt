package feature46

import androidx.compose.runtime.staticCompositionLocalOf
import feature46.impl.Feature46Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature46 = staticCompositionLocalOf { Feature46Impl }
