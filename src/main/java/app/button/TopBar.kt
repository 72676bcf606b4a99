package app.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The top bar with a back button and a title, in the form the card info screen calls. */
@Composable
fun TopBar(title: String, onBackPressed: () -> Unit) {
    TopBarWithTitle(null, title, onBackPressed, null, false, null, null)
}

/**
 * The top bar in the form `app.ui.widgets.DefaultTopBar` calls: the title with the subtitle under it, and the back
 * button only when [onNavigationClick] is given.
 */
@Composable
fun TopBar(
    style: TopBarStyle,
    titleMode: TopBarState,
    modifier: Modifier,
    title: String,
    subtitle: String?,
    onNavigationClick: (() -> Unit)?,
) {
    if (onNavigationClick != null) {
        TopBarWithTitle(modifier, title, onNavigationClick, subtitle, false, null, null)
    } else {
        Column(modifier.fillMaxWidth().statusBarsPadding()) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
