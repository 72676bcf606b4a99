package feature32

import androidx.compose.runtime.staticCompositionLocalOf
import feature32.impl.Feature32Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature32 = staticCompositionLocalOf { Feature32Impl }
