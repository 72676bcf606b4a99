package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The top bar with a back button and a title, in the named form the colour filter calls: a clear
 * button at its end while [clearButtonText] is given (null hides it).
 */
@Composable
fun TopBarWithTitle(
    title: String,
    clearButtonText: String?,
    onClearAll: () -> Unit,
    onBackClick: () -> Unit,
    style: TopBarStyle,
    state: TopBarState,
) {
    Box(Modifier.fillMaxWidth()) {
        TopBarWithTitle(null, title, onBackClick, null, false, null, null)
        clearButtonText?.let {
            TextButton(onClick = onClearAll, modifier = Modifier.align(Alignment.CenterEnd)) { Text(it) }
        }
    }
}
