/*
 * Wraps screen content in the system-bar scaffold and a full-size column, which gives the bottom
 * menu its own height and the content the rest.
 */
package app.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottommenu.BottomMenuSection
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

/**
 * The built [ScreenScaffold] with [content] stacked above the screen's [bottomBar] (drawn while [showBottomBar]);
 * `sellevel.showTitledScreen` calls it.
 */
@Composable
fun AppScaffold(
    state: SystemBarsConfig,
    bottomBar: BottomMenuSection,
    showBottomBar: Boolean,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(state) {
        Column(Modifier.fillMaxSize()) {
            // Weight 1f gives the content only the height left after the bar, which keeps the bar
            // on screen at the bottom; with the bar hidden, the content fills the column.
            Column(Modifier.weight(1f)) { content() }
            if (showBottomBar) bottomBar.Content(Modifier.fillMaxWidth())
        }
    }
}
