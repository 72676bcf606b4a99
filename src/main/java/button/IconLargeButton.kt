package button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttonstyles.LocalButtonStyles

/**
 * A large button in the primary large style showing [iconResource] before [text]. It takes clicks
 * only while [state] is ACTIVE; LOADING shows a spinner in it.
 */
@Composable
fun LargeButton(
    onClick: () -> Unit,
    text: String,
    state: ButtonState,
    iconResource: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = LocalButtonStyles.current.primaryLarge
    Button(onClick = onClick, enabled = state == ButtonState.ACTIVE, modifier = modifier.height(style.height)) {
        if (state == ButtonState.LOADING) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            iconResource()
            Spacer(Modifier.width(8.dp))
            Text(text)
        }
    }
}
