package ui3

import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * The style of a menu list item drawn by [placeholderButton]: its surface, border, text and
 * paddings, with the sizes and motion in [tokens]. A static style ([itemstyles.StaticListItemStyle])
 * takes no clicks; a toggle style ([itemstyles.ToggleListItemStyle]) has its own selected border.
 */
interface CmsMenuListItem {
    val tokens: Tokens
    val backgroundColor: Color
    val borderColor: Color
    val borderWidth: Dp
    val startPadding: Dp
    val endPadding: Dp
    val textStyle: TextStyle
    val textColor: Color
    val placeholderColor: Color
    val textAlign: TextAlign

    /** The item's height and corner radius, the icon's end gap and the icon's turn animation. */
    data class Tokens(
        val height: Dp,
        val cornerRadius: Dp,
        val iconEndPadding: Dp,
        val animationDuration: Int,
        val animationEasing: Easing,
    )
}
