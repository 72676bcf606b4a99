/*
 * Builds the one-dp divider look in the theme's outline-variant colour and exposes it through a
 * static local.
 */
package app.ui.divider

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The sponsored-offer sections read `LocalDividerStyles.current.regular()`.
class DividerStyle(val thickness: Dp, val color: Color)

class DividerStyles {
    /**
     * The colour is read from the caller's Material theme, so it follows that theme.
     */
    @Composable
    fun regular(): DividerStyle = DividerStyle(1.dp, MaterialTheme.colorScheme.outlineVariant)
}

val LocalDividerStyles = staticCompositionLocalOf { DividerStyles() }
