/*
 * Compose icon toggle buttons: a square, rounded container that is clickable only for interactive
 * styles. It holds the selected or unselected icon, a progress indicator while expanded, and an
 * optional badge when on. The toggle keeps no state: each click calls onToggle with the inverse of
 * the enabled value the caller passed, and the caller must recompose with the new value. The
 * default and style-based entry points only fill in icons and flags before delegating to
 * ButtonIconToggle.
 */
package toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.valvotra.thesign.resources.Image

import dualicon.IconToggleStyle
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import singleicon.SingleIconToggleStyle

import kotlin.Unit

/**
 * Uses one icon for both states and always passes enabled = false. As a result, each click reports
 * true, no badge is drawn and the unselected color applies.
 */
@Composable
fun ButtonIconToggleDefault(
    style: SingleIconToggleStyle,
    icon: Image.ResourceImage,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
) = ButtonIconToggle(
    style = style,
    selectedIcon = icon,
    unselectedIcon = icon,
    enabled = false,
    onToggle = onToggle,
    modifier = modifier,
    isExpanded = isExpanded
)

/**
 * Icons come from the style's resource ids with a null tint, so drawIcon falls back to the style's
 * selected or unselected color.
 */
@Composable
fun ButtonIconToggleFromStyle(
    style: IconToggleStyle,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier,
) = ButtonIconToggle(
    style = style,
    selectedIcon = Image.ResourceImage(style.selectedIconRes, null),
    unselectedIcon = Image.ResourceImage(style.unselectedIconRes, null),
    enabled = enabled,
    onToggle = onToggle,
    modifier = modifier
)

@Composable
fun ButtonIconToggleContainer(
    style: ButtonIconToggleStyle,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = RoundedCornerShape(style.sizes().cornerRadius())
    // The clip applies the rounded shape, so the background can be drawn with RectangleShape and
    // still show rounded corners.
    var containerModifier = modifier.height(style.sizes().containerSize())
        .width(style.sizes().containerSize()).clip(shape).background(style.containerColor(), RectangleShape)
    // Only interactive styles react to clicks.
    val interactiveStyle = style as? InteractiveToggleStyle
    if (interactiveStyle != null) {
        containerModifier = containerModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = interactiveStyle.rippleColor()),
            role = Role.Button,
            onClick = onClick,
        )
    }
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

@Composable
fun ButtonIconToggle(
    style: ButtonIconToggleStyle,
    selectedIcon: Image.ResourceImage,
    unselectedIcon: Image.ResourceImage,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier,
    isExpanded: Boolean = false,
) {
    // The click requests the opposite state: with enabled true, onToggle receives false.
    ButtonIconToggleContainer(style, onClick = { onToggle(!enabled) }, modifier = modifier) {
        drawIcon(style, enabled, selectedIcon, unselectedIcon, isExpanded, modifier.align(Alignment.Center))

        // The badge is drawn only when the style supplies a resource and the toggle is on, and it
        // is pinned to the bottom end corner.
        style.badgeIcon()?.let {
            if (enabled) {
                val endPadding = style.sizes().badgeEndPadding()
                val bottomPadding = style.sizes().badgeBottomPadding()
                // Only end and bottom padding are set; start and top keep their defaults.
                val paddingModifier = Modifier.padding(end = endPadding, bottom = bottomPadding)
                val badgeModifier = paddingModifier.size(style.sizes().badgeSize()).align(Alignment.BottomEnd)
                androidx.compose.foundation.Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = badgeModifier,
                )
            }
        }
    }
}

/**
 * While isExpanded, a progress indicator replaces the icon. Its color is the icon tint if set,
 * else the interactive style's loading color, else the selected color.
 */
@Composable
fun drawIcon(
    style: ButtonIconToggleStyle,
    toggleEnabled: Boolean,
    selectedIcon: Image.ResourceImage,
    unselectedIcon: Image.ResourceImage,
    isExpanded: Boolean,
    modifier: Modifier,
) {
    if (isExpanded) {
        val color = (style as? InteractiveToggleStyle)?.loadingColor() ?: style.selectedColor()
        LoadingIndicator(
            modifier.size(style.sizes().iconSize()),
            selectedIcon.tint ?: color,
        )
    } else {
        // The on state picks the selected icon and color and the off state picks the unselected
        // ones. A non-null icon tint overrides either color in the filter below.
        val resource = if (toggleEnabled) selectedIcon else unselectedIcon
        val color = if (toggleEnabled) style.selectedColor() else style.unselectedColor()
        val iconModifier = modifier.size(style.sizes().iconSize())
        androidx.compose.foundation.Image(
            painter = painterResource(id = resource.resId),
            contentDescription = null,
            modifier = iconModifier,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(resource.tint ?: color)
        )
    }
}
