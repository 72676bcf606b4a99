package feature47

import androidx.compose.runtime.staticCompositionLocalOf
import feature47.impl.Feature47Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature47 = staticCompositionLocalOf { Feature47Impl }
