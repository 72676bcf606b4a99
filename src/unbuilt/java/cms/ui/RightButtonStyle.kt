/*
 * Replaces a cell-list style's title, subtitle and icon colours and its right icon style with
 * fixed values. Every other CellListStyle member is delegated to the wrapped base style.
 */
package cms.ui

import app.ui.celllist.CellListStyle
import app.ui.cellstyle.ButtonBaseStyle
import app.ui.icon.IconStyleBase

class RightButtonStyle(
    val baseStyle: ButtonBaseStyle,
    val primaryColor: Long,
    val secondaryColor: Long,
    val tintColor: Long,
    val rightButtonIconStyle: IconStyleWrapper,
): CellListStyle by baseStyle {

    override fun titleColor(): Long = primaryColor

    override fun subtitleColor(): Long = secondaryColor

    override fun rightIconStyle(): IconStyleBase? = rightButtonIconStyle

    override fun iconColor(): Long = tintColor
}
