package feature30

import androidx.compose.runtime.staticCompositionLocalOf
import feature30.impl.Feature30Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature30 = staticCompositionLocalOf { Feature30Impl }
