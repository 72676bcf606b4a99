package app.ui.textstyle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.theme.ThemeTokens

/** The text styles that screens read through [LocalTextStyles], from the Material theme around them. */
class TextStyles {
    /** Small print (the payment method's caption). */
    val caption: ThemeTokens.StyleSet
        @Composable get() = ThemeTokens.StyleSet(MaterialTheme.typography.bodySmall, MaterialTheme.typography.labelSmall)
}

val LocalTextStyles = staticCompositionLocalOf { TextStyles() }
