package dualicon

import androidx.annotation.DrawableRes
import toggle.ButtonIconToggleStyle

/** The style of a toggle whose two icons come with the style ([toggle.ButtonIconToggleFromStyle]). */
interface IconToggleStyle : ButtonIconToggleStyle {
    @get:DrawableRes
    val selectedIconRes: Int

    @get:DrawableRes
    val unselectedIconRes: Int
}
