/*
 * Draws the trailing action of a top bar and picks an icon button or a text button by the concrete
 * TopBarStyle. Each variant draws nothing when its icon or text is null. Each pads itself with the
 * style's spacer at the start and a style-specific value at the end, and adds a test tag only when
 * one is given.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button2.DesignIconButton
import app.ui.button2.DesignTextButton
import app.ui.semantics.withTestTag
import app.ui.theme.LocalTheme
import com.valvotra.thesign.resources.Image

@Composable
fun Actions(
    rightIcon: Image.ResourceImage?,
    rightActionText: String?,
    style: TopBarStyle,
    onRightActionClick: () -> Unit,
    rightActionTestTag: String?
) {
    // Any other style draws no action. The content that does not fit the chosen style, such as the
    // text for an Image style, is ignored.
    when (style) {
        is TopBarStyle.Image -> {
            ImageAction(
                rightIcon = rightIcon,
                style = style,
                onRightActionClick = onRightActionClick,
                rightActionTestTag = rightActionTestTag,
            )
        }

        is TopBarStyle.Text -> {
            TextAction(
                rightActionText = rightActionText,
                style = style,
                onRightActionClick = onRightActionClick,
                rightActionTestTag = rightActionTestTag,
            )
        }

        else -> {}
    }
}

@Composable
fun ImageAction(
    rightIcon: Image.ResourceImage?,
    style: TopBarStyle.Image,
    onRightActionClick: () -> Unit,
    rightActionTestTag: String?
) {
    val icon = rightIcon ?: return
    val start = style.paddingSpacer.resolve()
    val end = style.horizontalPadding
    val padded = Modifier.padding(start = start, end = end)

    // The tag is applied on top of the padded modifier, so tagging keeps the padding.
    val actionModifier = rightActionTestTag?.let { tag -> padded.withTestTag(tag) } ?: padded

    // The button's look comes from the current theme's plain icon-button style, read at
    // composition.
    val buttonStyle = LocalTheme.current.iconButtons.plain.style()
    // Only the icon resource is taken over; the color always comes from the style.
    DesignIconButton(
        style = buttonStyle,
        onClick = onRightActionClick,
        modifier = actionModifier,
        image = Image.ResourceImage(icon.resId, style.actionIconColor),
    )
}

@Composable
fun TextAction(
    rightActionText: String?,
    style: TopBarStyle.Text,
    onRightActionClick: () -> Unit,
    rightActionTestTag: String?
) {
    val text = rightActionText ?: return

    // The text variant uses the theme's plain text-button style.
    val buttonStyle = LocalTheme.current.textButtons.plain.style()
    val start = style.paddingSpacer.resolve()
    // The text variant ends with textPadding, where the icon variant uses horizontalPadding.
    val end = style.textPadding
    val padded = Modifier.padding(start = start, end = end)

    val actionModifier = rightActionTestTag?.let { tag -> padded.withTestTag(tag) } ?: padded

    DesignTextButton(
        style = buttonStyle,
        text = text,
        onClick = onRightActionClick,
        modifier = actionModifier,
    )
}
