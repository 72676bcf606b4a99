package app.ui.style

import androidx.compose.runtime.Composable
import app.theme.ui.ThemeSnapshot
import app.ui.components.Placeholder

/**
 * A single stateless holder for the banner composable.
 */
object StyleBanner {
    /**
     * Shows the placeholder of the icon slot of the given [style].
     *
     * @param style The style whose icon slot provides the placeholder.
     *
     */
    @Composable
    fun Banner(
        style: ThemeSnapshot
    ) {
        with(style) {
            // Only the style's icon slot is read, and nothing is shown besides its placeholder.
            Placeholder(icon.placeholder())
        }
    }
}
