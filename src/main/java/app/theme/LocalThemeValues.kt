package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the screen frame: [spacing] is the room the bottom bar panel takes, the height of the
 * Material 3 navigation bar it draws, so a panel moved by that much is out of sight (the CMS page
 * reads it as its panel's furthest offset).
 */
class ThemeValues(val spacing: Dp = 80.dp)

val LocalThemeValues = staticCompositionLocalOf { ThemeValues() }
