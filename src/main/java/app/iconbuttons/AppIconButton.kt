/*
 * Wraps a Material icon button around the drawable that the given style names, tinted with the
 * caller's colour.
 */
package app.iconbuttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.buttonstyles.IconButtonStyle

/** An icon button showing the style's icon in [tint]. */
@Composable
fun AppIconButton(style: IconButtonStyle, modifier: Modifier = Modifier, onClick: () -> Unit, tint: Color) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The null content description gives the icon no accessibility label.
        Icon(painterResource(style.icon), contentDescription = null, tint = tint)
    }
}
