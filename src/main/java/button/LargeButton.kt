package button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttonstyles.ButtonStyle

/**
 * A large button showing [text] in [style]'s height. It takes clicks only while [state] is ACTIVE;
 * LOADING shows a spinner in it.
 */
@Composable
fun LargeButton(style: ButtonStyle, text: String, onClick: () -> Unit, modifier: Modifier = Modifier, state: ButtonState = ButtonState.ACTIVE) {
    Button(onClick = onClick, enabled = state == ButtonState.ACTIVE, modifier = modifier.height(style.height)) {
        if (state == ButtonState.LOADING) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
