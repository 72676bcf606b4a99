package app.style

import androidx.compose.ui.graphics.Color

/** The bottom menu's colours: its background and its selected tab (unspecified: the theme's surface and onSurface). */
data class BottomMenuStyle(
    val containerColor: Color = Color.Unspecified,
    val selectedColor: Color = Color.Unspecified,
)
