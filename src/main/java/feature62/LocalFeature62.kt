package feature62

import androidx.compose.runtime.staticCompositionLocalOf
import feature62.impl.Feature62Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature62 = staticCompositionLocalOf { Feature62Impl }
