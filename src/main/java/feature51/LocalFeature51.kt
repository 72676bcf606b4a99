package feature51

import androidx.compose.runtime.staticCompositionLocalOf
import feature51.impl.Feature51Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature51 = staticCompositionLocalOf { Feature51Impl }
