package feature31

import androidx.compose.runtime.staticCompositionLocalOf
import feature31.impl.Feature31Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature31 = staticCompositionLocalOf { Feature31Impl }
