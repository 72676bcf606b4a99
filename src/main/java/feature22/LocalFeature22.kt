package feature22

import androidx.compose.runtime.staticCompositionLocalOf
import feature22.impl.Feature22Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature22 = staticCompositionLocalOf { Feature22Impl }
