package app.ui.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's current spacing values that [ThemeTokens.currentRadius] gives: the padding around a screen's content. */
class RadiusTokens {
    val spacing: Dp = 16.dp
}
