/*
 * Holds the text, segment list, style, colors, alphas, line and padding sizes and range values of
 * a text block, and gives it value equality. equals compares all fourteen constructor properties.
 * hashCode mixes the same fourteen with the usual 31-multiplier scheme, so equal instances hash
 * alike.
 */
package app.layout

import androidx.compose.ui.graphics.Brush as ColorSource
import androidx.compose.ui.graphics.vector.PathNode as TextSegmentStyle

class TextBlockStyle(
    val text: String,
    val segments: List<TextSegmentStyle>,
    val style: Int,
    val primaryColor: ColorSource?,
    val primaryAlpha: Float,
    val secondaryColor: ColorSource?,
    val secondaryAlpha: Float,
    val lineWidth: Float,
    val paddingTop: Int,
    val paddingBottom: Int,
    val lineSpacingMultiplier: Float,
    val rangeStart: Float,
    val rangeEnd: Float,
    val rangeOffset: Float,
) : TextBlock() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a TextBlockStyle,
        // which keeps equals symmetric.
        if (other == null || javaClass != other.javaClass) return false
        // The smart cast lets the checks below read the other instance's properties directly.
        other as TextBlockStyle
        if (text != other.text) return false
        if (primaryColor != other.primaryColor) return false
        if (primaryAlpha != other.primaryAlpha) return false
        if (secondaryColor != other.secondaryColor) return false
        if (secondaryAlpha != other.secondaryAlpha) return false
        if (lineWidth != other.lineWidth) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false
        if (lineSpacingMultiplier != other.lineSpacingMultiplier) return false
        if (rangeStart != other.rangeStart) return false
        if (rangeEnd != other.rangeEnd) return false
        if (rangeOffset != other.rangeOffset) return false
        if (style != other.style) return false
        // segments is compared element by element through List equality, so two distinct lists
        // with equal nodes in the same order match.
        if (segments != other.segments) return false
        return true
    }

    override fun hashCode(): Int {
        // The field order differs from equals, and that is allowed. Only the set of fields must
        // stay in step: a field added to one method must be added to the other.
        var result = text.hashCode()
        result = 31 * result + segments.hashCode()
        // A null color contributes 0, so two instances with null colors still hash alike.
        result = 31 * result + (primaryColor?.hashCode() ?: 0)
        result = 31 * result + primaryAlpha.hashCode()
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + secondaryAlpha.hashCode()
        result = 31 * result + lineWidth.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + lineSpacingMultiplier.hashCode()
        result = 31 * result + rangeStart.hashCode()
        result = 31 * result + rangeEnd.hashCode()
        result = 31 * result + rangeOffset.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
