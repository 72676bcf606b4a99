package feature49

import androidx.compose.runtime.staticCompositionLocalOf
import feature49.impl.Feature49Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature49 = staticCompositionLocalOf { Feature49Impl }
