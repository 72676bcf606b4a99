package feature35

import androidx.compose.runtime.staticCompositionLocalOf
import feature35.impl.Feature35Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature35 = staticCompositionLocalOf { Feature35Impl }
