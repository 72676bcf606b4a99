package feature36

import androidx.compose.runtime.staticCompositionLocalOf
import feature36.impl.Feature36Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature36 = staticCompositionLocalOf { Feature36Impl }
