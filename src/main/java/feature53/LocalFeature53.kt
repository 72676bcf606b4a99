package feature53

import androidx.compose.runtime.staticCompositionLocalOf
import feature53.impl.Feature53Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature53 = staticCompositionLocalOf { Feature53Impl }
