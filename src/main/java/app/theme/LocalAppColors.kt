package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours.
 */
class AppColors(val scheme: ColorScheme) {
    val background: Color get() = scheme.background
    val surface: Color get() = scheme.surface
    val divider: Color get() = scheme.outlineVariant
    /** Icons drawn over a photo. */
    val iconOnImage: Color = Color.White
    /** The surface of an information banner. */
    val infoSurface: Color get() = scheme.secondaryContainer
    /** The surface of a warning banner. */
    val warningSurface: Color get() = scheme.errorContainer
}

val LocalAppColors = staticCompositionLocalOf { AppColors(lightColorScheme()) }
