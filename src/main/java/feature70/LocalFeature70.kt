package feature70

import androidx.compose.runtime.staticCompositionLocalOf
import feature70.impl.Feature70Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature70 = staticCompositionLocalOf { Feature70Impl }
