package app.banner

import androidx.compose.ui.graphics.Color
import app.colors.ColorPalette
import app.ui.buttons.ButtonStyleValues
import app.ui.icons.ButtonIconStyle
import app.ui.iconstyle.IconStyle

/** Icon style provider that pairs a color with the base style's icon, spacing, padding, and typography. */
class RightIconStyle(private val baseStyle: ButtonStyleValues, override val color: Color?, kind: Int) : ButtonIconStyle
{
	// Only color comes from the constructor; every other property is read from baseStyle on each
	// access, so it follows any later changes there.
	override val iconStyle: IconStyle
		get() = baseStyle.iconStyle

	override val spacing: Long
		get() = baseStyle.spacing

	override val typography: ColorPalette
		get() = baseStyle.typography

	override val padding: Long
		get() = baseStyle.padding
}
