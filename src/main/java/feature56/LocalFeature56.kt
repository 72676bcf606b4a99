package feature56

import androidx.compose.runtime.staticCompositionLocalOf
import feature56.impl.Feature56Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature56 = staticCompositionLocalOf { Feature56Impl }
