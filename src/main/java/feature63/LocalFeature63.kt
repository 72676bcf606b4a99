package feature63

import androidx.compose.runtime.staticCompositionLocalOf
import feature63.impl.Feature63Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature63 = staticCompositionLocalOf { Feature63Impl }
