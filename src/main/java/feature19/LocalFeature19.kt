package feature19

import androidx.compose.runtime.staticCompositionLocalOf
import feature19.impl.Feature19Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature19 = staticCompositionLocalOf { Feature19Impl }
