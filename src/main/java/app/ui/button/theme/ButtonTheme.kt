package app.ui.button.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** A button's colours: its fill and its text. */
data class ButtonVariant(val containerColor: Color, val contentColor: Color)

data class ButtonVariants(val primary: ButtonVariant = ButtonVariant(Color.Black, Color.White))

data class ButtonTheme(val variants: ButtonVariants = ButtonVariants())

val LocalButtonTheme = staticCompositionLocalOf { ButtonTheme() }
