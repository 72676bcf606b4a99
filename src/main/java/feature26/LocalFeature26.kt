package feature26

import androidx.compose.runtime.staticCompositionLocalOf
import feature26.impl.Feature26Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature26 = staticCompositionLocalOf { Feature26Impl }
