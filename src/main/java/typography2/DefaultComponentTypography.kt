/*
 * Defines component text styles for one font family, each built as a separate TextStyle rather
 * than copied, so editing one never changes another. All use Medium weight and the shared platform
 * line-height style.
 */
package typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Medium
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

data class DefaultComponentTypography(
    val fontFamily: FontFamily,
) {
    /**
     * Letter spacing in em scales with font size, so 0.4 em at 14 sp gives 5.6 sp of spacing
     * between glyphs.
     */
    internal val componentMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = Medium,
        lineHeight = 20.sp,
        letterSpacing = 0.4.em,
        fontFamily = this.fontFamily,
        platformStyle = TextDefaults.LineHeightStyle,
    )

    /**
     * This holds the same values as componentMedium, and TextStyle itself carries no case
     * transformation.
     */
    internal val componentMediumUpperCase = TextStyle(
        fontSize = 14.sp,
        fontWeight = Medium,
        lineHeight = 20.sp,
        letterSpacing = 0.4.em,
        fontFamily = this.fontFamily,
        platformStyle = TextDefaults.LineHeightStyle,
    )

    /**
     * This has the same size, weight and line height as componentMedium, with letter spacing set
     * to zero.
     */
    internal val componentMediumNoSpacing = TextStyle(
        fontSize = 14.sp,
        fontWeight = Medium,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
        fontFamily = this.fontFamily,
        platformStyle = TextDefaults.LineHeightStyle,
    )

    /**
     * At 10 sp, 0.2 em of spacing is 2 sp, while componentSmallUpperCase at 11 sp gets 2.2 sp.
     */
    internal val componentSmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = Medium,
        lineHeight = 12.sp,
        letterSpacing = 0.2.em,
        fontFamily = this.fontFamily,
        platformStyle = TextDefaults.LineHeightStyle,
    )

    internal val componentSmallUpperCase = TextStyle(
        fontSize = 11.sp,
        fontWeight = Medium,
        lineHeight = 16.sp,
        letterSpacing = 0.2.em,
        fontFamily = this.fontFamily,
        platformStyle = TextDefaults.LineHeightStyle,
    )
}
