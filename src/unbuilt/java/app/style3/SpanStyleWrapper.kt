/*
 * Wraps a BaseTextStyle together with its own color override and exposes it through the
 * AddressFormField, ColorOverride and CmsMenuListItem interfaces. All other style properties are
 * read from the wrapped style, except isUnderlined.
 */
package app.style3

import app.ui.components2.AddressFormField
import app.ui.components2.CmsMenuListItem
import app.ui.components2.ColorOverride
import styling.BaseTextStyle
import styling.StyleSpan
import androidx.compose.ui.text.TextStyle

/**
 * colorOverride is the only style value stored here, and it does not come from baseStyle.
 */
class SpanStyleWrapper(
    val baseStyle: BaseTextStyle,
    override val colorOverride: Long,
) : AddressFormField, ColorOverride, CmsMenuListItem {
    /**
     * Each getter reads baseStyle on every access instead of copying the value at construction.
     */
    override val spanStyle: StyleSpan get() = baseStyle.spanStyle
    override val fontSize: Long get() = baseStyle.fontSize
    /**
     * Fixed at false and never taken from baseStyle.
     */
    override val isUnderlined: Boolean get() = false
    override val fontFeatures: TextStyle get() = baseStyle.fontFeatures
    override val letterSpacing: Long get() = baseStyle.letterSpacing
    override val decoration: Long get() = baseStyle.decoration
    override val background: TextStyle get() = baseStyle.background
    override val lineSpacing: Float get() = baseStyle.lineSpacing
    override val fontFamily: Long get() = baseStyle.fontFamily
    override val textDirection: Int get() = baseStyle.textDirection
    override val lineHeight: Float get() = baseStyle.lineHeight
    override val textIndent: Float get() = baseStyle.textIndent
    override val alpha: Float get() = baseStyle.alpha
    override val shadow: Long get() = baseStyle.shadow
    override val textAlign: Int get() = baseStyle.textAlign
}
