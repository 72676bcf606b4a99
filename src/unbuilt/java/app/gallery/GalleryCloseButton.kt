/*
 * Renders a close icon button in the theme's close shape, padded 8dp from top and end, which calls
 * the given action on tap.
 */
package app.gallery

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.DefaultButtonStyles
import designsystem.LocalButtonStyles
import iconbutton.IconButton
import theme.ThemeKeys

@Composable
fun CloseButton(onCloseAction: () -> Unit, modifier: Modifier) {
    // The shape comes from the ambient button styles, which must be a DefaultButtonStyles for this
    // cast to succeed.
    val backgroundShape = (LocalButtonStyles.current as DefaultButtonStyles).iconButtons.close.resolve()
    val buttonModifier = modifier.padding(top = 8.dp, end = 8.dp)
    IconButton(
        imageResource = ThemeKeys.images.current.closeIcon,
        modifier = buttonModifier,
        shape = backgroundShape,
        onClick = { onCloseAction() }
    )
}
