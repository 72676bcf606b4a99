package feature23

import androidx.compose.runtime.staticCompositionLocalOf
import feature23.impl.Feature23Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature23 = staticCompositionLocalOf { Feature23Impl }
