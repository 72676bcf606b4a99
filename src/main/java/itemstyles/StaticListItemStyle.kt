package itemstyles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ui3.CmsMenuListItem

/** A menu list item that only shows its text: [ui3.placeholderButton] gives it no click and no ripple. */
data class StaticListItemStyle(
    override val tokens: CmsMenuListItem.Tokens,
    override val backgroundColor: Color,
    override val borderColor: Color,
    override val borderWidth: Dp,
    override val startPadding: Dp,
    override val endPadding: Dp,
    override val textStyle: TextStyle,
    override val textColor: Color,
    override val placeholderColor: Color,
    override val textAlign: TextAlign,
) : CmsMenuListItem
