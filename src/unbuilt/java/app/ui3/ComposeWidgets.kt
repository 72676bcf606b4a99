/*
 * Composables that build a button: the chip picks the variant's primary or secondary style and
 * delegates to ComposeWidgetsButton, which puts a SubcomposeLayout driven by MeasuredLayout inside
 * ButtonSurface. ButtonSurface sizes, clips and fills the container, and only attaches click
 * handling when the style is an InteractiveButtonStyle. The icon, text and underline composables
 * are the pieces MeasuredLayout subcomposes and measures. All colours and dimensions come from the
 * style's sizes() and color().
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.text.AppText
import app.variants.ButtonVariant
import com.valvotra.thesign.resources.Image

@Composable
fun ComposeWidgetsIcon(icon: Image.ResourceImage, style: CmsCounterComponent, modifier: Modifier) {
    // The tint falls back to the style's colour when the icon has none, and the null description
    // marks the icon as decorative for accessibility services.
    Image(
        painter = painterResource(icon.resId),
        contentDescription = null,
        modifier = modifier.size(style.sizes().iconSize),
        colorFilter = ColorFilter.tint(icon.tint ?: style.color()),
    )
}

@Composable
fun ComposeWidgetsButton(
    style: CmsCounterComponent,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    icon: Image.ResourceImage? = null,
) {
    ButtonSurface(style, onClick, enabled, modifier) {
        // MeasuredLayout only applies the style's icon spacing when an icon is given.
        SubcomposeLayout(measurePolicy = MeasuredLayout(icon, style.sizes().iconSpacing, style, title))
    }
}

@Composable
fun ComposeWidgetsChip(
    variant: ButtonVariant,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
    enabled: Boolean = true,
) {
    val style = if (primary) variant.primaryStyle() else variant.secondaryStyle()
    // Chips never carry an icon, so the title starts at the left edge with no spacing.
    ComposeWidgetsButton(style, title, onClick, modifier, enabled, null)
}

@Composable
fun ButtonSurface(
    style: CmsCounterComponent,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The clip precedes the background, so the rectangular fill is cut to the rounded corners.
    var surfaceModifier = modifier
        .height(style.sizes().height)
        .clip(RoundedCornerShape(style.sizes().cornerRadius))
        .background(style.sizes().backgroundColor, RectangleShape)
    // Only interactive styles react to clicks.
    val interactiveStyle = style as? InteractiveButtonStyle
    if (interactiveStyle != null) {
        // The remembered interaction source survives recomposition, and the ripple takes its
        // colour from the style.
        surfaceModifier = surfaceModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = interactiveStyle.rippleColor()),
            role = Role.Button,
            onClick = onClick,
        )
    }
    Box(surfaceModifier) {
        // The content is centred within the fixed-height surface.
        var contentModifier = Modifier.align(Alignment.Center)
        if (enabled) {
            // Horizontal padding is only applied when enabled is true, so disabled content has no
            // horizontal inset.
            contentModifier = contentModifier.padding(horizontal = style.sizes().horizontalPadding)
        }
        Box(contentModifier) {
            content()
        }
    }
}

@Composable
fun ComposeWidgetsText(style: CmsCounterComponent, title: String, modifier: Modifier) {
    val textStyle = style.sizes().textStyle
    // A single line with an ellipsis keeps the title to one row, and MeasuredLayout caps its
    // width.
    AppText(
        title,
        modifier,
        style.color(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}

@Composable
fun ComposeWidgetsBackground(style: CmsCounterComponent, modifier: Modifier) {
    // The top padding sets the gap below the title, and the caller's modifier supplies the width.
    Box(
        modifier
            .padding(top = style.sizes().underlineTopPadding)
            .height(style.sizes().underlineHeight)
            .background(style.color(), RectangleShape)
    )
}
