package app.style

import androidx.compose.ui.graphics.Color

/** The bottom menu's colours: its background and its selected tab. */
data class BottomMenuStyle(
    val containerColor: Color = Color.White,
    val selectedColor: Color = Color.Black,
)
