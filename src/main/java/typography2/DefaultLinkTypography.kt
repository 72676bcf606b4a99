/*
 * Defines link text styles for one font family whose sizes and line heights mirror the body and
 * caption styles: 18/24, 16/22 and 14/20 sp as in bodyLarge, bodyMedium and bodySmall, and 12/18
 * sp as in caption. Each is a complete TextStyle, so changing a body or caption style does not
 * change the matching link style.
 */
package typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextDecoration

/**
 * Every link style sets textDecoration from TextDecoration.None directly, not by copying a body style.
 */
data class DefaultLinkTypography(
    val fontFamily: FontFamily,
) {
    /**
     * This differs from bodyLarge only in setting textDecoration, which bodyLarge leaves
     * unspecified.
     */
    internal val linkLarge =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = Normal,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
            textDecoration = TextDecoration.None,
        )

    internal val linkMedium =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = Normal,
            lineHeight = 22.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
            textDecoration = TextDecoration.None,
        )

    internal val linkSmall =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = Normal,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
            textDecoration = TextDecoration.None,
        )

    /**
     * This is written out in full rather than copied from linkSmall, so edits to linkSmall's size,
     * line height or spacing do not reach it.
     */
    internal val linkSmallBold =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = Bold,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
            textDecoration = TextDecoration.None,
        )

    internal val linkCaption =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = Normal,
            lineHeight = 18.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
            textDecoration = TextDecoration.None,
        )
}
