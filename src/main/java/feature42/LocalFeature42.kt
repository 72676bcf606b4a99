package feature42

import androidx.compose.runtime.staticCompositionLocalOf
import feature42.impl.Feature42Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature42 = staticCompositionLocalOf { Feature42Impl }
