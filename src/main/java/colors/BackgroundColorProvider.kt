package colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The background of a layer drawn over the screen. Its one caller, the gift card activation's
 * success sheet, passes `true` for its sheet and reads the colour as the sheet's container: an
 * [elevated] layer takes the theme's raised surface, any other the plain surface.
 */
class BackgroundColorProvider(private val elevated: Boolean) {

    @Composable
    fun color(): Color =
        if (elevated) MaterialTheme.colorScheme.surfaceContainerLow else MaterialTheme.colorScheme.surface
}
