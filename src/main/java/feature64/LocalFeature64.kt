package feature64

import androidx.compose.runtime.staticCompositionLocalOf
import feature64.impl.Feature64Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature64 = staticCompositionLocalOf { Feature64Impl }
