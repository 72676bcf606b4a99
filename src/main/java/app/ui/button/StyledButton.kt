/*
 * Draws a full-width row with an optional image, a title and subtitle, and trailing action text,
 * and supplies its two padding presets through a composition local. StyledButton resolves its
 * labels in composition and hands the image to RowImage, which draws resource images directly and
 * loads URL images through Coil.
 */
package app.ui.button

import androidx.compose.foundation.Image as ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.lambdas.ButtonStyles
import coil.compose.AsyncImage
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

/** The padding of a [StyledButton]'s row. */
class StyledButtonStyle(val padding: PaddingValues)

/** The looks of [StyledButton] rows: a section's [header] and a chosen [item] below it. */
class StyledButtonStyles {
    /**
     * Headers get 16 dp of vertical padding and items get 8 dp; both get 16 dp horizontally.
     */
    val header = StyledButtonStyle(PaddingValues(horizontal = 16.dp, vertical = 16.dp))
    val item = StyledButtonStyle(PaddingValues(horizontal = 16.dp, vertical = 8.dp))
}

val LocalStyledButtonStyles = staticCompositionLocalOf { StyledButtonStyles() }

/**
 * A row with [title] (in [textStyle], else the theme's body style) over the optional [subTitle], and
 * the optional [action] at its end; [ButtonStyles.withImage] puts [image] before the titles. Taps run
 * [onClick] while [enabled]; a disabled row is drawn faded.
 */
@Composable
fun StyledButton(
    style: StyledButtonStyle,
    enabled: Boolean,
    title: Label,
    onClick: (() -> Unit)?,
    subTitle: Label? = null,
    action: Label? = null,
    textStyle: TextStyle? = null,
    buttonStyle: ButtonStyles? = null,
    image: Image? = null,
) {
    // Without onClick the row takes no clicks at all. With onClick and enabled false, the click
    // modifier stays in place but ignores taps.
    val clickModifier = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
    // The click modifier comes before the padding, so the whole padded row is the tap target. The
    // alpha fades everything, the image included, to half when disabled.
    Row(
        modifier = Modifier.fillMaxWidth().then(clickModifier).alpha(if (enabled) 1f else 0.5f).padding(style.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image shows only when both the withImage style and an image are given; either one
        // alone draws nothing.
        if (buttonStyle == ButtonStyles.withImage && image != null) {
            RowImage(image, Modifier.padding(end = 12.dp))
        }
        // Weight 1 lets the titles take the remaining width, which pushes the action text to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(title.resolveComposable(), style = textStyle ?: MaterialTheme.typography.bodyMedium)
            subTitle?.let { Text(it.resolveComposable(), style = MaterialTheme.typography.bodySmall) }
        }
        action?.let {
            // The action is plain text in the primary colour with no click of its own; taps on it
            // go to the row.
            Text(it.resolveComposable(), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
private fun RowImage(image: Image, modifier: Modifier) {
    // Image kinds other than these two draw nothing, and no end padding is left behind.
    when (image) {
        is Image.ResourceImage -> ImageView(painterResource(image.resId), contentDescription = null, modifier = modifier.size(32.dp))
        is Image.AsyncImage -> AsyncImage(image.url, contentDescription = null, modifier = modifier.size(32.dp))
        else -> Unit
    }
}
