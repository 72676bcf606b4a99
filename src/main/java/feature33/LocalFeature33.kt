package feature33

import androidx.compose.runtime.staticCompositionLocalOf
import feature33.impl.Feature33Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature33 = staticCompositionLocalOf { Feature33Impl }
