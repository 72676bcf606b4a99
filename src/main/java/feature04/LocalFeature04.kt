package feature04

import androidx.compose.runtime.staticCompositionLocalOf
import feature04.impl.Feature04Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature04 = staticCompositionLocalOf { Feature04Impl }
