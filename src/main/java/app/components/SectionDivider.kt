package app.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.ui.theme.ThemeTokens

/** The full-width line that closes a section, in the theme's divider colour. */
@Composable
fun SectionDivider(tokens: ThemeTokens) {
    HorizontalDivider(color = tokens.colors.divider)
}
