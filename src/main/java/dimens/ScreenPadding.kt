package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.theme.LocalThemeTokens
import app.ui.theme.ThemeTokens

/** The padding between a screen's edges and its content. */
val ThemeTokens.screenPadding: Dp get() = spacing.screenPadding

/** The padding between a screen's edges and its content, from the tokens around the caller. */
@Composable
fun screenPadding(): Dp = LocalThemeTokens.current.screenPadding
