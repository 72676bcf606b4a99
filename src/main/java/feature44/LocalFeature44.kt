package feature44

import androidx.compose.runtime.staticCompositionLocalOf
import feature44.impl.Feature44Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature44 = staticCompositionLocalOf { Feature44Impl }
