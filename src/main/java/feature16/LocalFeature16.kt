package feature16

import androidx.compose.runtime.staticCompositionLocalOf
import feature16.impl.Feature16Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature16 = staticCompositionLocalOf { Feature16Impl }
