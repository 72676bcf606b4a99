package feature34

import androidx.compose.runtime.staticCompositionLocalOf
import feature34.impl.Feature34Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature34 = staticCompositionLocalOf { Feature34Impl }
