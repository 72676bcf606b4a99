package buttonlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttonstyles.ButtonStyle

/** One size of a kind of button; [style] gives the look the button composables take. */
data class ButtonSize(val height: Dp) {
    fun style(): ButtonStyle = ButtonStyle(height)
}

data class ButtonSizes(val large: ButtonSize = ButtonSize(48.dp))

/** The buttons that screens read through [LocalButtonTheme]. */
data class ButtonTheme(val primary: ButtonSizes = ButtonSizes())

val LocalButtonTheme: ProvidableCompositionLocal<ButtonTheme> = staticCompositionLocalOf { ButtonTheme() }
