package feature59

import androidx.compose.runtime.staticCompositionLocalOf
import feature59.impl.Feature59Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature59 = staticCompositionLocalOf { Feature59Impl }
