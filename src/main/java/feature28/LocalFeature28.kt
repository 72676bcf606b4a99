package feature28

import androidx.compose.runtime.staticCompositionLocalOf
import feature28.impl.Feature28Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature28 = staticCompositionLocalOf { Feature28Impl }
