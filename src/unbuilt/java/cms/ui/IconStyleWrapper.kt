/*
 * Wraps a button style as an IconStyle, delegating everything to it except tint, which returns
 * iconColor.
 */
package cms.ui

import androidx.compose.ui.graphics.Color
import app.ui.button.BaseButtonStyle
import app.ui.icon.IconStyle

class IconStyleWrapper(
    val baseStyle: BaseButtonStyle,
    val iconColor: Color?,
): IconStyle by baseStyle{

   override fun tint(): Color? = iconColor

}
