package app.ui.scroll

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeTokens

/** The gap above a screen's content: the theme's content spacing high. */
@Composable
fun ThemeTokens.ContentSpacer(modifier: Modifier?) {
    Spacer((modifier ?: Modifier).height(spacing.content))
}
