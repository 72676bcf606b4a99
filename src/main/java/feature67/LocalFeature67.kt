package feature67

import androidx.compose.runtime.staticCompositionLocalOf
import feature67.impl.Feature67Impl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature67 = staticCompositionLocalOf { Feature67Impl }
