/*
 * Defines a 12 sp caption style on an 18 sp line with zero letter spacing for one font family.
 * Bold and underlined variants are made by copying it, so both keep its size, line height and
 * platform style.
 */
package typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextDecoration

data class DefaultCaptionTypography(
    val fontFamily: FontFamily,
){
    internal val caption =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = Normal,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )
    internal val captionBold =
        this.caption.copy(
            fontWeight = Bold,
        )
    internal val captionUnderlined =
        this.caption.copy(
            textDecoration = TextDecoration.Underline,
        )
}
