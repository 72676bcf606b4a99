package app.ui.style

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ui.ThemeSnapshot
import app.ui.components.ImageButton
import app.ui.components.Placeholder
import com.valvotra.thesign.resources.Image

/**
 * A stateless holder for the icon composable.
 */
object ImageIconContent {
    /**
     * Composable function that displays an image as a clickable icon tinted with the style's primary color.
     * The icon is placed in a row padded by the style's icon slot and centered vertically.
     * Without an image the icon slot's placeholder is shown instead.
     *
     * @param style The style providing the icon slot and the tint.
     * @param image The image resource to be displayed.
     * @param onClick The click handler for the image.
     *
     */
    @Composable
    fun ImageContent(
        style: ThemeSnapshot,
        image: Image.ResourceImage?,
        onClick: (() -> Unit)?
    ) {
        // The with block gives access to the style's icon, primaryColor and placeholder without
        // qualifying them.
        with(style) {
            // With a null image the elvis branch shows the icon slot's placeholder, so the slot
            // keeps its place in the layout.
            image?.let { image1 ->
                Row(
                    modifier = Modifier.padding(
                        start = icon.startPadding,
                        end = icon.endPadding
                    )
                ) {
                    // onClick may be null and is passed through to ImageButton unchanged. The
                    // button is centered vertically within the padded row.
                    ImageButton(
                        tint = primaryColor,
                        onClick = onClick,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        imageResource = image1
                    )
                }
            }
                ?: Placeholder(icon.placeholder())
        }
    }
}
