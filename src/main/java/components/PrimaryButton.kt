package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalThemeTokens
import button.ButtonState

/**
 * The screen's main action: [content] (rows that belong with the action) above a full-width
 * button. The button takes clicks only while [state] is ACTIVE; LOADING shows a spinner in it.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    state: ButtonState,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        content()
        Button(
            onClick = onClick,
            enabled = state == ButtonState.ACTIVE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalThemeTokens.current.spacing.horizontalPadding),
        ) {
            if (state == ButtonState.LOADING) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text)
            }
        }
    }
}
