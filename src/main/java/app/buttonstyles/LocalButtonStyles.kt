package app.buttonstyles

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R

/** A text button's look: its height. */
data class ButtonStyle(val height: Dp = 48.dp)

/** One kind of text button in the size the screens ask for. */
data class ButtonStyleSet(val regular: ButtonStyle = ButtonStyle())

/** An icon button's look: the icon it shows. */
data class IconButtonStyle(@DrawableRes val icon: Int)

/** The icon buttons the screens ask for. */
data class IconButtonStyles(val close: IconButtonStyle = IconButtonStyle(R.drawable.ic_close))

/** The button styles that screens read through [LocalButtonStyles]. */
data class ButtonStyles(
    val primary: ButtonStyleSet = ButtonStyleSet(),
    val secondary: ButtonStyleSet = ButtonStyleSet(),
    val iconButton: IconButtonStyles = IconButtonStyles(),
) {
    /** The primary style of a large button (a panel's full-width action). */
    val primaryLarge: ButtonStyle get() = primary.regular
}

val LocalButtonStyles = staticCompositionLocalOf { ButtonStyles() }
