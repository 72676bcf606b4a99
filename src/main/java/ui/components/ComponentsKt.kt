/*
 * Builds themed single-line buttons. StyledButton wraps its callback and passes it to
 * ClickableBox, which draws a fixed-height rounded row with the style's background and border and
 * attaches click handling unless the style is DisabledButtonStyle. StyledText then fills that row
 * with padded, ellipsized text. Heights, paddings, corner radius, typography and icon sizes are
 * all read from LocalThemeTokens.current.
 */
package ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import com.valvotra.thesign.resources.Image
import images.AppImage
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens

@Composable
fun StyledText(
    style: ButtonStyle,
    text: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.padding(
            start = LocalThemeTokens.current.spacing.buttonPaddingStart,
            end = LocalThemeTokens.current.spacing.buttonPaddingEnd
        )
    ) {
        // Text fills the padded width and is capped at one ellipsized line, so long labels are cut
        // rather than wrapped inside the fixed button height.
        AppText(
            text,
            Modifier.fillMaxWidth(),
            style.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalThemeTokens.current.typography.button
        )
    }
}

@Composable
fun StyledButton(
    style: ButtonStyle,
    text: String,
    onClick: (Boolean) -> Unit,
    modifier: Modifier,
    ) {
    // The style's type alone decides the disabled state, and this flag is forwarded to onClick.
    val isDisabled = style is DisabledButtonStyle
    // Remembered on onClick and isDisabled, so the same zero-argument lambda is reused across
    // recompositions until either key changes.
    val onContainerClick = remember(onClick, isDisabled) { { onClick(isDisabled) } }
    ClickableBox(style, modifier, onContainerClick) {
        StyledText(style, text, Modifier)
    }
}

@Composable
fun ClickableBox(
    style: ButtonStyle,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val shape = RoundedCornerShape(LocalThemeTokens.current.shapes.button.cornerRadius)
    // Background uses a rectangle, while border and clip use the rounded shape, so the clip before
    // them trims the background corners.
    var rowModifier = modifier
        .height(LocalThemeTokens.current.sizes.buttonHeight)
        .clip(shape)
        .background(style.backgroundColor, RectangleShape)
        .border(style.borderWidth, style.borderColor, shape)
    // Disabled buttons get no click handling
    if (style !is DisabledButtonStyle) {
        // A null indication means no visual press feedback. Because remember sits in this branch,
        // switching between disabled and enabled styles recreates the interaction source.
        rowModifier = rowModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.Button,
            onClick = onClick
        )
    }
    // Content is packed from the start edge and centred vertically within the button height.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
fun resourceImage(style: ButtonStyle, image: Image.ResourceImage, modifier: Modifier) {
    val iconSize = LocalThemeTokens.current.iconSizes.medium
    // Animates over 200 ms with the theme easing whenever its target changes, and the target here
    // is fixed at 0f.
    val rotation by animateFloatAsState(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 200, easing = LocalThemeTokens.current.motion.easing)
    )
    AppImage(
        iconSize.toDp(),
        null,
        Modifier.rotate(rotation),
        image
    )
}
