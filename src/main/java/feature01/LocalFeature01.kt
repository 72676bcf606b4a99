package feature01

import androidx.compose.runtime.staticCompositionLocalOf
import feature01.impl.Feature01Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature01 = staticCompositionLocalOf { Feature01Impl }
