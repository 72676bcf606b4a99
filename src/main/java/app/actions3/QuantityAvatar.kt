/*
 * Draws one quantity-selector option as a 32 dp circle in the container colour, with the count
 * text centred on it.
 */
package app.actions3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import selection.ContainerColors
import uikit.SelectionAvatar

/** A round avatar with a count written in it (an option of the quantity selector). */
class QuantityAvatar(private val text: String, private val colors: ContainerColors) : SelectionAvatar {
    @Composable
    override fun Content() {
        // The background is drawn with CircleShape on a fixed 32 dp box, and the box centres its
        // content.
        Box(
            modifier = Modifier.size(32.dp).background(colors.container, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The count uses the content colour so that it stands out against the container
            // colour.
            AppText(text = text, color = colors.content)
        }
    }
}
