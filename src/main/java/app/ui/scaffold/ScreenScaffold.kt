package app.ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ui.scaffold.SystemBarsConfig

/** The built [ui.scaffold.ScreenScaffold] with its content laid out top to bottom (a top bar, then the rest). */
@Composable
fun ScreenScaffold(config: SystemBarsConfig, content: @Composable () -> Unit) {
    ui.scaffold.ScreenScaffold(config) {
        Column { content() }
    }
}
