package app.ui.theme

import androidx.compose.runtime.Composable

/** The tokens of the theme around the caller. */
@Composable
fun currentTheme(): ThemeTokens = LocalThemeTokens.current
