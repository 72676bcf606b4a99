package toggle

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The style of [ButtonIconToggle]: its sizes, the container's colour, the icon's colour when
 * selected and when not, and a badge icon shown while the toggle is on (none when null).
 */
interface ButtonIconToggleStyle {
    fun sizes(): ButtonIconToggleSizes

    fun containerColor(): Color

    fun selectedColor(): Color

    fun unselectedColor(): Color

    @DrawableRes
    fun badgeIcon(): Int?
}

/** The sizes of [ButtonIconToggle]: the square container and its corners, the icon, and the badge with its end and bottom insets. */
interface ButtonIconToggleSizes {
    fun containerSize(): Dp

    fun cornerRadius(): Dp

    fun iconSize(): Dp

    fun badgeSize(): Dp

    fun badgeEndPadding(): Dp

    fun badgeBottomPadding(): Dp
}

/** A toggle style that takes clicks: the ripple's colour and the loading indicator's colour. */
interface InteractiveToggleStyle : ButtonIconToggleStyle {
    fun rippleColor(): Color

    fun loadingColor(): Color
}
