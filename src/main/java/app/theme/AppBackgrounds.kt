package app.theme

import androidx.compose.ui.graphics.Color

/** The background colours of the app's colours (the offers screen's divider reads the base one). */
class AppBackgrounds(val backgroundColorBase: Color)

/** The app's background colours, read as `backgrounds`. */
val AppColors.backgrounds: AppBackgrounds get() = AppBackgrounds(background)
