package feature52

import androidx.compose.runtime.staticCompositionLocalOf
import feature52.impl.Feature52Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature52 = staticCompositionLocalOf { Feature52Impl }
