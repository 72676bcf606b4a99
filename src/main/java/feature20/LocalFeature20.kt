package feature20

import androidx.compose.runtime.staticCompositionLocalOf
import feature20.impl.Feature20Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature20 = staticCompositionLocalOf { Feature20Impl }
