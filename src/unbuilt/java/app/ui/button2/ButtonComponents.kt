/*
 * Renders a styled Compose button: a rounded container sized and colored from the style's tokens,
 * holding a row with an optional tinted icon and a title. renderVariant picks a primary or
 * secondary style from a StyleProvider and passes it to renderButton, which places renderContent
 * inside ButtonComponentContainer. Clicks are wired only when the style is an
 * InteractiveButtonStyle and a handler is given; otherwise onClick is ignored. Sizes, colors, text
 * style and line limits all come from style.tokens, and the only remembered state is the
 * interaction source.
 */
package app.ui.button2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.style.StyleProvider
import app.ui.text.StyledText
import com.valvotra.thesign.resources.Image
import java.util.Locale

@Composable
fun renderButton(
    style: ButtonStyle,
    title: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    alignment: TextAlign = TextAlign.Center,
    icon: Image.ResourceImage? = null,
    fillWidth: Boolean = false
) {
    // The enabled flag reaches renderContent as hasIcon, so it decides whether the leading icon is
    // drawn. The row is centered in the container through the BoxScope align.
    ButtonComponentContainer(
        style = style,
        onClick = onClick,
        modifier = modifier,
        content = {
            renderContent(
                style = style,
                title = title,
                alignment = alignment,
                modifier = Modifier.align(Alignment.Center),
                hasIcon = enabled,
                icon = icon,
                fillWidth = fillWidth
            )
        }
    )
}

@Composable
fun renderVariant(
    variant: StyleProvider,
    title: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
    alignment: TextAlign = TextAlign.Center
) {
    val style = if (primary) variant.createPrimary() else variant.createSecondary()
    // Variants render without an icon and with fillWidth off, since enabled is passed as false and
    // icon as null.
    renderButton(
        style = style,
        title = title,
        onClick = onClick,
        modifier = modifier,
        enabled = false,
        alignment = alignment,
        icon = null,
        fillWidth = false
    )
}

@Composable
private fun ButtonComponentContainer(
    style: ButtonStyle,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Order matters: clip comes before background so the fill takes the rounded shape, and
    // clickable is appended after clip so its ripple stays inside the corners.
    var containerModifier = modifier
        .height(style.tokens.height())
        .clip(RoundedCornerShape(style.tokens.cornerRadius()))
        .background(style.tokens.backgroundColor())
    // Only interactive styles react to clicks, with a ripple in the style's color.
    if (style is InteractiveButtonStyle && onClick != null) {
        // The interaction source is remembered so the same instance survives recomposition.
        containerModifier = containerModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = style.rippleColor()),
            role = Role.Button,
            onClick = onClick
        )
    }
    Box(modifier = containerModifier) {
        content()
    }
}

@Composable
private fun renderContent(
    style: ButtonStyle,
    title: String,
    alignment: TextAlign,
    modifier: Modifier,
    hasIcon: Boolean,
    icon: Image.ResourceImage?,
    fillWidth: Boolean
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (hasIcon) {
            val iconModifier = Modifier.size(style.tokens.iconSize())
            // A caller's image takes precedence over the token default for both the resource and
            // the tint. Without an image, the icon uses defaultIcon() tinted with contentColor.
            val iconRes = icon?.resId ?: style.tokens.defaultIcon()
            androidx.compose.foundation.Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = iconModifier,
                colorFilter = ColorFilter.tint(icon?.tint ?: style.contentColor)
            )
            Spacer(Modifier.width(style.tokens.iconSpacing()))
        }

        // Locale.ROOT keeps the result independent of the device locale, so "ok" becomes "OK" on
        // any device.
        val transformedTitle = if (style.tokens.isUppercase()) {
            title.uppercase(Locale.ROOT)
        } else {
            title
        }

        // fillWidth only chooses StyledText over Text. Both branches get the same weight, text
        // style, color, alignment, ellipsis and line limit.
        if (fillWidth) {
            StyledText(
                transformedTitle,
                Modifier.weight(1.0f, false),
                style.tokens.titleStyle(),
                style.contentColor,
                alignment,
                TextOverflow.Ellipsis,
                style.tokens.maxLines()
            )
        } else {
            // weight(1f, false) lets the title take the space left after the icon without being
            // forced to fill it. A long title is ellipsized at maxLines instead of pushing past
            // the row.
            Text(
                text = transformedTitle,
                modifier = Modifier.weight(1.0f, false),
                style = style.tokens.titleStyle(),
                color = style.contentColor,
                textAlign = alignment,
                overflow = TextOverflow.Ellipsis,
                maxLines = style.tokens.maxLines()
            )
        }

        // A CmsCounterComponent style is also handed to renderIcon after the title.
        if (style is CmsCounterComponent) {
            renderIcon(icon = style)
        }
    }
}

@Composable
private fun renderIcon(
    icon: CmsCounterComponent,
    modifier: Modifier = Modifier
) {
    // This style draws nothing extra.
}
