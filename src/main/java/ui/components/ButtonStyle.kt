package ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** How a button of [StyledButton] is drawn: its fill, its text colour and its outline. */
interface ButtonStyle {
    val backgroundColor: Color
    val contentColor: Color
    val borderWidth: Dp
    val borderColor: Color
}

/** The style of a button that takes no clicks ([ClickableBox] gives it no click handling). */
class DisabledButtonStyle(
    override val backgroundColor: Color,
    override val contentColor: Color,
    override val borderWidth: Dp,
    override val borderColor: Color,
) : ButtonStyle
