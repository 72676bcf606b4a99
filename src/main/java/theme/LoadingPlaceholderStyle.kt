package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the loading placeholders: the line under each placeholder row. */
class LoadingPlaceholderColors(private val divider: Color = Color(0xFFEEEEEE)) {
    fun dividerColor(): Color = divider
}

val LoadingPlaceholderStyle = staticCompositionLocalOf { LoadingPlaceholderColors() }
