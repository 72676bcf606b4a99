/*
 * Adapts a BaseStyle to the ThemeStyle interface. The color, typography and shape properties read
 * through to baseStyle on every access, while wrappedStyle is built once when the adapter is
 * created.
 */
package account.notifications

import app.theme.ThemeStyle
import app.theme.base.BaseStyle
import app.theme.shape.Shape
import app.theme.text.Typography
import app.theme.wrapped.WrappedStyle

class ThemeStyleAdapter(private val baseStyle: BaseStyle) : ThemeStyle {
    override val primaryColor: Long
        get() = baseStyle.primaryColor
    override val typography: Typography
        get() = baseStyle.typography
    override val surfaceColor: Long
        get() = baseStyle.surfaceColor
    override val shape: Shape
        get() = baseStyle.shape
    override val wrappedStyle: WrappedStyle = WrappedStyle(baseStyle)
}
