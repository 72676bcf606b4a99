package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
        // The title takes the width the action leaves, so a long title wraps before the action instead of running under it.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { TopBarWithTitle(null, title, onBackClick, null, false, null, null) }
            TextButton(onClick = onActionClick) {
                Text(actionText)
            }
        }
        if (showDivider) HorizontalDivider()
    }
}
