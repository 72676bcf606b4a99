/*
 * Compose button building blocks for a shared button look. ButtonWithVariant turns a variant and a
 * state into a ButtonStyle and hands it to Button. Button passes the style to ButtonContent, which
 * builds the shaped, clickable and optionally bordered box. Inside that box, Button places either
 * a centered row of icon and text or a loading indicator, chosen by the style's subtype.
 * ButtonIcon and ButtonText read their sizes and colors from the same style. That keeps shape,
 * padding and colors in step across the button.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.valvotra.thesign.resources.Image
import kb0.Text
import l50.ButtonState
import l50.ButtonVariant
import ri.withBorder
import te0.LoadingIndicator
import app.ui.semantics.withTestTag

/**
 * Button using [ButtonVariant] to determine appearance
 */
@Composable
public fun ButtonWithVariant(
    variant: ButtonVariant,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.ACTIVE,
): Unit {
    // The caller supplies the state, so PRESSED is shown only when the caller passes it; the box
    // itself does not switch to that style while a finger is down.
    val buttonStyle = when (buttonState) {
        ButtonState.ACTIVE -> variant.activeStyle()
        ButtonState.PRESSED -> variant.pressedStyle()
        ButtonState.DISABLED -> variant.disabledStyle()
    }
    Button(buttonStyle, title, onClick, modifier)
}

/**
 * Button using [ButtonStyle] to determine appearance
 */
@Composable
public fun Button(
    style: ButtonStyle,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    ButtonContent(style, onClick, modifier) {
        // A button built from a style alone carries no icon
        val image: Image.ResourceImage? = null
        // Filled and text styles show the title in a row centered in the box. A loading style
        // replaces the whole content with an indicator, sized and colored by the style, and never
        // shows the title.
        when (style) {
            is FilledButtonStyle, is TextButtonStyle -> Row(modifier = Modifier.align(Alignment.Center)) {
                if (image != null && style.shouldShowIcon()) {
                    ButtonIcon(style, image, Modifier.align(Alignment.Top))
                }
                ButtonText(style, title, Modifier.align(Alignment.CenterVertically))
            }
            is LoadingButtonStyle -> LoadingIndicator(
                modifier = Modifier.size(style.loaderSize).align(Alignment.Center),
                color = style.loaderColor,
            )
        }
    }
}

@Composable
public fun ButtonContent(
    buttonStyle: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
): Unit {
    // One shape feeds both the clip and the border, so the background, the ripple and the border
    // all follow the same rounded corners.
    val shape = RoundedCornerShape(buttonStyle.size.cornerRadius)
    // Clip comes before background, so the background is painted inside the rounded shape. Height
    // comes first, so every button of a size has the same height whatever its content.
    var boxModifier = modifier
        .height(buttonStyle.size.height)
        .clip(shape)
        .background(buttonStyle.backgroundColor)
    // Filled and text styles react to clicks
    if (buttonStyle is FilledButtonStyle) {
        // Clickable is added after the clip, so the ripple stays inside the rounded shape. This
        // branch tints the ripple with the style's own color.
        boxModifier = boxModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = buttonStyle.rippleColor),
            role = Role.Button,
            onClick = onClick,
        )
    } else if (buttonStyle is TextButtonStyle) {
        // Text styles use the default ripple color. Any other style, such as loading, gets no
        // clickable, so onClick is never called for it.
        boxModifier = boxModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            role = Role.Button,
            onClick = onClick,
        )
    }
    // The border is checked on its own, not in the branches above, so a style that is bordered as
    // well as filled or text gets both a border and a click handler.
    if (buttonStyle is BorderedButtonStyle) {
        boxModifier = boxModifier.withBorder(buttonStyle.borderWidth, buttonStyle.borderColor, shape)
    }

    // The outer box sets height, shape and background. The inner box centers the content and adds
    // the horizontal padding for this size.
    Box(modifier = boxModifier) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = buttonStyle.size.horizontalPadding),
        ) {
            content()
        }
    }
}

@Composable
public fun ButtonIcon(buttonStyle: ButtonStyle, image: Image.ResourceImage, modifier: Modifier): Unit {
    // The when has no else branch, so every style subtype must be listed here. A loading style is
    // rejected with an exception rather than given a tint.
    val tint = when (buttonStyle) {
        is FilledButtonStyle -> buttonStyle.contentColor
        is TextButtonStyle -> buttonStyle.contentColor
        is LoadingButtonStyle -> throw IllegalArgumentException("ButtonLargeStyle.Loading should not use icon!")
    }
    // A tint set on the image wins over the style's content color. A null content description
    // marks the icon as decorative for accessibility. The end padding is the gap between the icon
    // and the text.
    androidx.compose.foundation.Image(
        painter = painterResource(image.id),
        contentDescription = null,
        modifier = modifier
            .padding(end = buttonStyle.size.iconSpacing)
            .size(buttonStyle.size.iconSize),
        colorFilter = ColorFilter.tint(image.tint ?: tint),
    )
}

/**
 * The "text" test tag lets UI tests find the label. Styles other than filled or text get a
 * transparent color, so nothing shows. The text is centered and limited to two lines, with an
 * ellipsis after that.
 */
@Composable
public fun ButtonText(buttonStyle: ButtonStyle, text: String, modifier: Modifier): Unit {
    val textModifier = modifier.withTestTag("text")
    val textStyle = buttonStyle.size.textStyle
    val textColor = when (buttonStyle) {
        is FilledButtonStyle -> buttonStyle.contentColor
        is TextButtonStyle -> buttonStyle.contentColor
        else -> Color.Transparent
    }
    Text(
        text = text,
        modifier = textModifier,
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = textStyle,
    )
}
