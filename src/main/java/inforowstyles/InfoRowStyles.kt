/*
 * Builds the two info row styles from the current theme's body typography and the Material colour
 * scheme. Each call makes a new Style, and the class is reached through a composition local.
 */
package inforowstyles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LocalThemeTokens
import rows.InfoRowStyle

/** The row styles of the theme: a strong primary row and a quieter secondary one. */
class InfoRowStyles {

    private class Style(
        override val titleStyle: TextStyle,
        override val valueStyle: TextStyle,
        override val color: Color,
    ) : InfoRowStyle

    /**
     * Composable because it reads composition locals.
     */
    @Composable
    fun primary(): InfoRowStyle {
        val body = LocalThemeTokens.current.typography.body
        return Style(body.bold, body.bold, MaterialTheme.colorScheme.onSurface)
    }

    @Composable
    fun secondary(): InfoRowStyle {
        val body = LocalThemeTokens.current.typography.body
        // The value is emphasized over a regular title, in the dimmer onSurfaceVariant colour.
        return Style(body.regular, body.emphasized, MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

val LocalInfoRowStyles = staticCompositionLocalOf { InfoRowStyles() }
