package feature40

import androidx.compose.runtime.staticCompositionLocalOf
import feature40.impl.Feature40Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature40 = staticCompositionLocalOf { Feature40Impl }
