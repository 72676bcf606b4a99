/*
 * Compose building blocks that render a list-item style as a bordered row with a single-line label
 * and an icon that can rotate. placeholderButton wraps styledText in styledButton, which reads its
 * sizes and colors from the style and its tokens. The runtime type of the style decides behavior:
 * a StaticListItemStyle gets no click handler, and a ToggleListItemStyle gets its selected border
 * color while enabled. rotatingImage animates its icon between 0 and -180 degrees using the
 * style's duration and easing.
 */
package ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import com.valvotra.thesign.resources.Image
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import images.AppImage as ResourceIcon
import itemstyles.StaticListItemStyle
import itemstyles.ToggleListItemStyle

/**
 * A styled button showing [text], or [placeholder] when there is no text.
 * Static styles are rendered without click handling.
 */
@Composable
public fun placeholderButton(
    style: CmsMenuListItem,
    placeholder: String,
    onClick: (Boolean) -> Unit,
    modifier: Modifier,
    text: String?,
    pressed: Boolean,
) {
    // Computed once, so the click lambda skips forwarding for static styles, for which
    // styledButton also leaves out the clickable.
    val isStatic = style is StaticListItemStyle
    Column(modifier = modifier) {
        styledButton(
            item = style,
            onClick = { if (!isStatic) onClick(!pressed) },
            enabled = pressed,
        ) {
            // A fresh Modifier is passed, so the caller's modifier applies only to the outer
            // Column.
            styledText(style, placeholder, text, Modifier)
        }
    }
}

/**
 * The button surface: fixed height, background, rounded border and, unless the style is static,
 * a ripple click handler. A selectable style switches its border color while [enabled].
 */
@Composable
internal fun styledButton(
    item: CmsMenuListItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // One shape is shared by clip and border, so the fill and the outline follow the same corners.
    val shape = RoundedCornerShape(item.tokens.cornerRadius)
    val selectable = item as? ToggleListItemStyle
    // Only an enabled toggle style gets selectedBorderColor; every other case uses borderColor.
    val borderColor = if (selectable == null) item.borderColor else if (enabled) selectable.selectedBorderColor else item.borderColor
    // Clip comes before background, so the fill is cut to the rounded shape.
    var shell = modifier
        .height(item.tokens.height)
        .clip(shape)
        .background(item.backgroundColor)
        .border(item.borderWidth, borderColor, shape)
    if (item !is StaticListItemStyle) {
        // remember keeps one interaction source across recompositions, so the ripple state is not
        // reset on each pass.
        shell = shell.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            role = Role.Button,
            onClick = onClick,
        )
    }
    Row(modifier = shell) {
        content()
    }
}

/**
 * The item image, rotated by 180 degrees while [expanded].
 */
@Composable
internal fun rotatingImage(
    item: CmsMenuListItem,
    image: Image.ResourceImage,
    modifier: Modifier,
    expanded: Boolean,
) {
    // A negative target turns the icon counter-clockwise when expanding, and collapsing animates
    // it back to 0.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        animationSpec = tween(durationMillis = item.tokens.animationDuration, easing = item.tokens.animationEasing),
    )
    // Padding sits outside the rotation, so the end spacing stays in place while the icon turns.
    val rotatedModifier = modifier.padding(end = item.tokens.iconEndPadding).rotate(rotation)
    // The size comes from the theme's small icon size, not from the style tokens.
    ResourceIcon(LocalThemeTokens.current.iconSizes.small.toDp(), null, rotatedModifier, image)
}

/**
 * A single-line label showing [text] in the text color, or [placeholder] in the placeholder color.
 */
@Composable
public fun styledText(
    item: CmsMenuListItem,
    placeholder: String,
    text: String?,
    modifier: Modifier,
) {
    // Only null falls back to the placeholder; an empty string is shown as it is.
    val displayText = text ?: placeholder
    Column(modifier = modifier.padding(start = item.startPadding, end = item.endPadding)) {
        // The color uses the same null test as displayText, so placeholder text is drawn in
        // placeholderColor.
        AppText(
            text = displayText,
            modifier = Modifier.fillMaxWidth(),
            style = item.textStyle,
            color = if (text != null) item.textColor else item.placeholderColor,
            textAlign = item.textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
