package feature41

import androidx.compose.runtime.staticCompositionLocalOf
import feature41.impl.Feature41Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature41 = staticCompositionLocalOf { Feature41Impl }
