package feature15

import androidx.compose.runtime.staticCompositionLocalOf
import feature15.impl.Feature15Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature15 = staticCompositionLocalOf { Feature15Impl }
