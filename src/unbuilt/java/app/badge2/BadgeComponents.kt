/*
 * Draws a single-line text badge. Badge fills a row with the given or theme background color, adds
 * a border only for a positive stroke width, and places BadgeText inside. BadgeText draws the
 * label in the theme caption style, ellipsized on one line. A missing color falls back to a theme
 * surface or content color. The border color also serves as the text color, and the caller's
 * layout callback runs after each text layout.
 */
package app.badge2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.modifier.withTag
import app.ui.theme.LocalThemeTokens
import app.ui.tokens.textStyles
import app.ui.text.AppText
import app.assets.AgreementStyle

object BadgeComponents {
    @Composable
    fun Badge(
        label: String,
        modifier: Modifier,
        style: AgreementStyle,
        borderColor: Color?,
        backgroundColor: Color?,
        onTextLayout: (TextLayoutResult) -> Unit = {},
    ) {
        // With a stroke width of 0.dp, the border branch below is skipped and the horizontal
        // padding is zero.
        val strokeWidth = 0.dp
        // A corner radius of 0.dp gives square corners, and the same shape is used for both
        // background and border.
        val shape = RoundedCornerShape(0.dp)
        val resolvedBackground = backgroundColor ?: LocalThemeTokens.current.currentColorScheme.surface.primary
        val resolvedBorder = borderColor ?: LocalThemeTokens.current.currentColorScheme.content.primary
        // Order matters here. The background comes before the padding so it covers the padded
        // area, and padding equal to the stroke width keeps the content inside the border.
        Row(
            modifier =
                modifier
                    .background(resolvedBackground, shape)
                    // the border is only drawn for a positive stroke width
                    .then(if (strokeWidth > 0.dp) Modifier.border(strokeWidth, resolvedBorder, shape) else Modifier)
                    .padding(horizontal = strokeWidth)
                    .withTag("badge"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // borderColor, not backgroundColor, is passed as the text color. A null border color
            // therefore makes the text use the theme content primary color, which matches the
            // default border.
            BadgeText(
                style = style,
                label = label,
                textColor = borderColor,
                onTextLayout = onTextLayout,
            )
        }
    }

    @Composable
    fun BadgeText(
        style: AgreementStyle,
        label: String,
        textColor: Color?,
        modifier: Modifier = Modifier,
        onTextLayout: (TextLayoutResult) -> Unit,
    ) {
        var measured by remember { mutableStateOf(false) }
        // softWrap false together with maxLines 1 and Ellipsis keeps the label on one line and
        // ends it with an ellipsis when it does not fit.
        AppText(
            text = label,
            modifier = modifier.withTag("badgeLabel"),
            style = LocalThemeTokens.current.textStyles().caption.style,
            color = textColor ?: LocalThemeTokens.current.currentColorScheme.content.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            onTextLayout = {
                measured = true
                onTextLayout(it)
            },
        )
    }
}
