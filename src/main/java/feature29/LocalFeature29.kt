package feature29

import androidx.compose.runtime.staticCompositionLocalOf
import feature29.impl.Feature29Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature29 = staticCompositionLocalOf { Feature29Impl }
