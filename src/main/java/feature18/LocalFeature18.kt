package feature18

import androidx.compose.runtime.staticCompositionLocalOf
import feature18.impl.Feature18Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature18 = staticCompositionLocalOf { Feature18Impl }
