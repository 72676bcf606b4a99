package feature67

import androidx.compose.runtime.staticCompositionLocalOf
import feature67.extra.Feature67ExtraImpl

/**
 * Provided by MainActivity.Content for the whole nav host.
 */
val LocalFeature67Extra = staticCompositionLocalOf { Feature67ExtraImpl }
