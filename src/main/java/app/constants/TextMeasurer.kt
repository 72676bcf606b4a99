/*
 * Measures phrase widths in pixels with a style's TextPaint, memoising them in a map the caller
 * owns, and turns a line count into a dp height.
 */
package app.constants

import android.content.Context
import android.text.TextPaint
import android.util.TypedValue

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

import kotlin.math.max

internal class TextMeasurer(
    val styleType: TextStyleType,
    textStyle: TextStyle,
    val textPaint: TextPaint,
    val textStylePhraseToWidthInPx: MutableMap<String, Float>,
    context: Context,
    val localDensity: Density
) {
    /**
     * Height in px of the first line: the paint's font metrics bottom minus top.
     */
    val lineHeight =
        textPaint.fontMetrics.let { fontMetric ->
            fontMetric.bottom - fontMetric.top
        }

    // height in px that every further line adds, taken from the style's line height
    val fontSizePx =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textStyle.lineHeight.value,
            context.resources.displayMetrics
        )

    /**
     * The style key prefix keeps the same phrase in two styles apart in a shared map.
     */
    fun cacheKey(phrase: String) = "${styleType.key}$phrase"

    fun measureWidth(phrase: String): Float =
        textStylePhraseToWidthInPx[cacheKey(phrase)]
            ?: textPaint
                .measureText(phrase)
                .also { width ->
                    textStylePhraseToWidthInPx[cacheKey(phrase)] = width
                }

    /**
     * For 3 lines this is lineHeight + 2 × fontSizePx, converted to dp; zero or negative counts
     * give 0.
     */
    fun measureHeight(lines: Int): Float =
        if (lines > 0) {
            with(localDensity) {
                (lineHeight + (max(0, lines - 1) * fontSizePx)).toDp().value
            }
        } else {
            0f
        }
}
