package app.ui.button.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** A button's colours: its fill and its text (unspecified: the content colour around the button). */
data class ButtonVariant(val containerColor: Color, val contentColor: Color)

data class ButtonVariants(
    val primary: ButtonVariant = ButtonVariant(Color.Black, Color.White),
    /** The second action's look: text in the content colour around it on no fill (the gold offer's gift-card button). */
    val outlined: ButtonVariant = ButtonVariant(Color.Transparent, Color.Unspecified),
)

data class ButtonTheme(val variants: ButtonVariants = ButtonVariants())

val LocalButtonTheme = staticCompositionLocalOf { ButtonTheme() }
