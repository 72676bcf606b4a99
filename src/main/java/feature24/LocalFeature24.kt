package feature24

import androidx.compose.runtime.staticCompositionLocalOf
import feature24.impl.Feature24Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature24 = staticCompositionLocalOf { Feature24Impl }
