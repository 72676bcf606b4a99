package app.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spinner that stands in a field's action button while its action runs. */
class LoadingButtonStyle(val indicatorSize: Dp = 20.dp, val strokeWidth: Dp = 2.dp)

/** A text input with its own action button: the field's colours (the Material theme's) and its loading button. */
class ActionInputStyle(val loadingButtonStyle: LoadingButtonStyle = LoadingButtonStyle()) {
    val colors: TextFieldColors @Composable get() = OutlinedTextFieldDefaults.colors()
}

class TextInputStyles(val actionInput: ActionInputStyle = ActionInputStyle())

/** The components' looks that screens read through [LocalComponentStyles]. */
class ComponentStyles(val textInputs: TextInputStyles = TextInputStyles())

val LocalComponentStyles = staticCompositionLocalOf { ComponentStyles() }
