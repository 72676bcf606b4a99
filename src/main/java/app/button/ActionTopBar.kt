package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The top bar with a back button and a title, and a text action at its end; a divider under it
 * when [showDivider].
 */
@Composable
fun ActionTopBar(
    style: TopBarStyle,
    title: String,
    actionText: String,
    onActionClick: () -> Unit,
    onBackClick: () -> Unit,
    showDivider: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth()) {
            TopBarWithTitle(null, title, onBackClick, null, false, null, null)
            TextButton(onClick = onActionClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                Text(actionText)
            }
        }
        if (showDivider) HorizontalDivider()
    }
}
