package badge

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** A badge's background and text colours. */
class BadgeStyle(val backgroundColor: Color, val textColor: Color)

/** The badges' looks that screens read through [LocalBadgeStyles], in the Material theme's colours. */
class BadgeStyles {
    /** A badge that draws the eye (an available update): the theme's primary colours. */
    val highlighted: BadgeStyle
        @Composable get() = BadgeStyle(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary)
}

val LocalBadgeStyles = staticCompositionLocalOf { BadgeStyles() }
