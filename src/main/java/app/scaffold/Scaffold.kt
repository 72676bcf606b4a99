package app.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

/** The built [ScreenScaffold] in the form the colour filter screen calls: its content is handed the (empty) inner padding. */
@Composable
fun Scaffold(config: SystemBarsConfig, content: @Composable (PaddingValues) -> Unit) {
    ScreenScaffold(config) { content(PaddingValues()) }
}
