package app.onboarding

import androidx.compose.ui.graphics.Color

/** A banner's colours: its background, and its text and icons on it. */
interface LocalDefaults {
    val backgroundColor: Color
    val textColor: Color
    val iconColor: Color
}
