package app.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttonstyles.ButtonStyle

/** The screen's main action: a filled button of the style's height showing [text]. */
@Composable
fun PrimaryButton(style: ButtonStyle, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier.height(style.height)) {
        Text(text)
    }
}
