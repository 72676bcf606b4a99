package feature45

import androidx.compose.runtime.staticCompositionLocalOf
import feature45.impl.Feature45Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature45 = staticCompositionLocalOf { Feature45Impl }
