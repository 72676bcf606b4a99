package feature08

import androidx.compose.runtime.staticCompositionLocalOf
import feature08.impl.Feature08Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature08 = staticCompositionLocalOf { Feature08Impl }
