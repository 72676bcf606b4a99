package app.secondarybuttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttonstyles.ButtonStyle

/** A screen's second action: an outlined button of the style's height showing [text]. */
@Composable
fun SecondaryButton(style: ButtonStyle, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier.height(style.height)) {
        Text(text)
    }
}
