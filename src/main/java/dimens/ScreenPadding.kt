package dimens

import androidx.compose.ui.unit.Dp
import app.ui.theme.ThemeTokens

/** The padding between a screen's edges and its content. */
val ThemeTokens.screenPadding: Dp get() = spacing.screenPadding
