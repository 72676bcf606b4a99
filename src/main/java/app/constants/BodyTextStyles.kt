package app.constants

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeTokens

/** The body text styles that [ComposableBlock] measures in: small body text and captions. */
internal class BodyTextStyles(val bodyS: TextStyle, val caption: Caption) {
    /** The caption style, read as `caption.textStyle`. */
    class Caption(val textStyle: TextStyle)
}

/** Reads the theme's small body and caption styles. */
@Composable
internal fun ThemeTokens.readBodyStyle(): BodyTextStyles =
    typography.let { BodyTextStyles(bodyS = it.small, caption = BodyTextStyles.Caption(it.caption)) }
