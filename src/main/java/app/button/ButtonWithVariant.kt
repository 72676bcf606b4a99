package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.Button
import app.ui.button.theme.ButtonVariant
import button.ButtonState

/** An active button in the colours of [variant] showing [text]. */
@Composable
fun ButtonWithVariant(variant: ButtonVariant, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(text, onClick, modifier, variant, ButtonState.ACTIVE)
}
