/*
 * Draws the leading icon button of a top bar, or nothing when no icon is given. Unlike the
 * trailing action, it accepts any TopBarStyle, because it only reads the spacer and the icon color
 * shared by all of them.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button2.DesignIconButton
import app.ui.semantics.withTestTag
import app.ui.theme.LocalTheme
import app.ui.tokens.LocalSpacing
import app.ui.tokens.horizontalInset
import com.valvotra.thesign.resources.Image

@Composable
fun LeadingIcon(
    leftIcon: Image.ResourceImage?,
    style: TopBarStyle,
    onLeftActionClick: () -> Unit,
    leftActionTestTag: String?
) {
    val icon = leftIcon ?: return
    // The start inset comes from the spacing tokens. The style's spacer sits on the end side,
    // mirroring the trailing action, which puts the spacer at its start.
    val start = horizontalInset(LocalSpacing.current)
    val end = style.paddingSpacer.resolve()
    val padded = Modifier.padding(start = start, end = end)
    val actionModifier = leftActionTestTag?.let { tag -> padded.withTestTag(tag) } ?: padded
    val buttonStyle = LocalTheme.current.iconButtons.plain.style()
    // The icon's own tint wins over the style's icon color.
    DesignIconButton(
        style = buttonStyle,
        onClick = onLeftActionClick,
        modifier = actionModifier,
        image = Image.ResourceImage(icon.resId, icon.tint ?: style.iconColor),
    )
}
