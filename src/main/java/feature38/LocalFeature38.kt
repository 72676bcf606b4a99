package feature38

import androidx.compose.runtime.staticCompositionLocalOf
import feature38.impl.Feature38Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature38 = staticCompositionLocalOf { Feature38Impl }
