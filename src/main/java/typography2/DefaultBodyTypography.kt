/*
 * Builds body text styles at 18, 16 and 14 sp from one font family, each with zero letter spacing
 * and the shared TextDefaults.LineHeightStyle platform style. Weight and underline variants are
 * made by copying a base style, so a change to a base style's size or line height carries into its
 * variants. Caption and link style sets are created from the same font family. As a data class,
 * equality and hashing use only fontFamily, so two instances built with the same family compare
 * equal.
 */
package typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.Medium
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextDecoration

data class DefaultBodyTypography(
    val fontFamily: FontFamily,
){
    /**
     * Both nested sets receive this instance's fontFamily, so one family drives body, caption and
     * link text.
     */
    internal val captionTypography = DefaultCaptionTypography(fontFamily = this.fontFamily)
    internal val linkTypography = DefaultLinkTypography(fontFamily = this.fontFamily)

    internal val bodyLarge =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = Normal,
            lineHeight = 24.sp,
            fontFamily = this.fontFamily,
            letterSpacing = 0.sp,
            platformStyle = TextDefaults.LineHeightStyle,
        )
    /**
     * This is declared after bodyLarge because property initializers run in declaration order, and
     * a copy placed above its base would read an unset field. This variant uses Medium, while
     * bodyLargeEmphasized uses Bold.
     */
    internal val bodyLargeBold =
        this.bodyLarge.copy(
            fontWeight = Medium,
        )
    internal val bodyLargeEmphasized =
        this.bodyLarge.copy(
            fontWeight = Bold,
        )

    internal val bodyMedium =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = Normal,
            lineHeight = 22.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )

    internal val bodyMediumBold =
        this.bodyMedium.copy(
            fontWeight = Bold,
        )

    /**
     * Keeps the bodyMedium 16/22 sp metrics and only adds the TextDecoration.Underline decoration.
     */
    internal val bodyMediumUnderlined =
        this.bodyMedium.copy(
            textDecoration = TextDecoration.Underline,
        )

    /**
     * This is 14 sp text on a 20 sp line, and bodySmallBold and bodySmallUnderlined copy it, so
     * they keep these metrics.
     */
    internal val bodySmall =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = Normal,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )

    internal val bodySmallBold =
        this.bodySmall.copy(
            fontWeight = Bold,
        )

    internal val bodySmallUnderlined =
        this.bodySmall.copy(
            textDecoration = TextDecoration.Underline,
        )
}
