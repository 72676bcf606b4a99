package app.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** The system bars' insets that screens keep their content clear of. */
class SystemInsets {
    val navigationBars: WindowInsets @Composable get() = WindowInsets.navigationBars
}

val LocalSystemInsets = staticCompositionLocalOf { SystemInsets() }
