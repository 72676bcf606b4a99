package feature11

import androidx.compose.runtime.staticCompositionLocalOf
import feature11.impl.Feature11Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature11 = staticCompositionLocalOf { Feature11Impl }
