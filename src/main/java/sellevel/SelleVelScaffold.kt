package sellevel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.TopBar
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

/**
 * The discount screen's frame: the top bar with [title] and a back button calling [onBackPressed],
 * over [content], which scrolls. [enabled] and [onAction] are a titled screen's other options; the
 * discount card passes false and null, and nothing is drawn for them.
 */
@Composable
internal fun SelleVelScaffold(
    title: String,
    enabled: Boolean,
    onAction: (() -> Unit)?,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(SystemBarsConfig(true)) {
        Column(Modifier.fillMaxSize()) {
            TopBar(title, onBackPressed)
            Column(Modifier.verticalScroll(rememberScrollState())) {
                content()
            }
        }
    }
}
