package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The corner radii of a sheet: rounded at the top, square at the bottom. */
class SheetRadii(val top: Dp = 16.dp, val bottom: Dp = 0.dp)

/** The theme's corner radii. */
class AppRadii(val sheet: SheetRadii = SheetRadii())

/** The theme's border widths. */
class AppStrokes(val thin: Dp = 1.dp)

/** The theme's colours over the Material [ColorScheme]: surfaces and borders. */
class AppColors(scheme: ColorScheme) {
    val surface = Surface(scheme)
    val border = Border(scheme)

    class Surface(scheme: ColorScheme) {
        val primary: Color = scheme.surface
    }

    class Border(scheme: ColorScheme) {
        val subtle: Color = scheme.outlineVariant
    }
}
