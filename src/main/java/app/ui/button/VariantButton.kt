package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import app.ui.button.theme.ButtonVariant
import button.ButtonState
import androidx.compose.material3.Button as MaterialButton

/**
 * A button in the colours of [variant] showing [text]; it takes clicks only while [state] is
 * ACTIVE, and LOADING shows a spinner in it.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    variant: ButtonVariant,
    state: ButtonState,
) {
    MaterialButton(
        onClick = onClick,
        modifier = modifier,
        enabled = state == ButtonState.ACTIVE,
        colors = ButtonDefaults.buttonColors(containerColor = variant.containerColor, contentColor = variant.contentColor.takeOrElse { LocalContentColor.current }),
    ) {
        if (state == ButtonState.LOADING) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
