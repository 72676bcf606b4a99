package feature54

import androidx.compose.runtime.staticCompositionLocalOf
import feature54.impl.Feature54Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature54 = staticCompositionLocalOf { Feature54Impl }
