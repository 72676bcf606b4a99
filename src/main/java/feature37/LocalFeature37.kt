package feature37

import androidx.compose.runtime.staticCompositionLocalOf
import feature37.impl.Feature37Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature37 = staticCompositionLocalOf { Feature37Impl }
