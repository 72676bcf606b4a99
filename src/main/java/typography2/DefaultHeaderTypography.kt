/*
 * Defines header text styles from 42 sp down to 14 sp for one font family, all with the shared
 * platform line-height style. Each variant is a copy of a base style declared above it, because
 * property initializers run in declaration order and a copy of a base that is not yet set would
 * fail. Only headerTiniest sets non-zero letter spacing.
 */
package typography2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.Medium
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextDecoration

data class DefaultHeaderTypography(
    val fontFamily: FontFamily,
){
    /**
     * This is built with Normal weight and then copied to Bold, so the resulting style is 42 sp on
     * a 48 sp line in Bold. headerMedium follows the same pattern at 36 sp on a 42 sp line.
     */
    internal val headerLarge =
        TextStyle(
            fontSize = 42.sp,
            fontWeight = Normal,
            lineHeight = 48.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        ).copy(
            fontWeight = Bold,
        )
    internal val headerMedium =
        TextStyle(
            fontSize = 36.sp,
            fontWeight = Normal,
            lineHeight = 42.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        ).copy(
            fontWeight = Bold,
        )

    internal val headerSmall =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = Normal,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )
    /**
     * headerSmallMedium and headerSmallBold differ from headerSmall only in weight, and both keep
     * 24 sp on a 32 sp line.
     */
    internal val headerSmallMedium =
        this.headerSmall.copy(
            fontWeight = Medium,
        )
    internal val headerSmallBold =
        this.headerSmall.copy(
            fontWeight = Bold,
        )

    internal val headerTiny =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = Normal,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )

    internal val headerTinyBold =
        this.headerTiny.copy(
            fontWeight = Bold,
        )

    /**
     * The decoration is TextDecoration.Underline, the same value that the body and caption underlined styles
     * use.
     */
    internal val headerTinyUnderlined =
        this.headerTiny.copy(
            textDecoration = TextDecoration.Underline,
        )

    /**
     * This is 16 sp on a 22 sp line, the same metrics as bodyMedium.
     */
    internal val headerTinest =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = Normal,
            lineHeight = 22.sp,
            letterSpacing = 0.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )

    internal val headerTinestBold =
        this.headerTinest.copy(
            fontWeight = Bold,
        )

    /**
     * This has 1 sp of fixed letter spacing, unlike the zero spacing of every other header style,
     * and no variants are derived from it.
     */
    internal val headerTiniest =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = Normal,
            lineHeight = 20.sp,
            letterSpacing = 1.sp,
            fontFamily = this.fontFamily,
            platformStyle = TextDefaults.LineHeightStyle,
        )
}
