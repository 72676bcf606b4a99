package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's colours.
 */
class AppColors(val scheme: ColorScheme)

val LocalAppColors = staticCompositionLocalOf { AppColors(lightColorScheme()) }
