package feature12

import androidx.compose.runtime.staticCompositionLocalOf
import feature12.extra.Feature12ExtraImpl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature12Extra = staticCompositionLocalOf { Feature12ExtraImpl }
