package feature12

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature12 = staticCompositionLocalOf { Feature12Impl }
