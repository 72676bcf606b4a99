package feature65

import androidx.compose.runtime.staticCompositionLocalOf
import feature65.impl.Feature65Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature65 = staticCompositionLocalOf { Feature65Impl }
