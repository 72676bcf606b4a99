package app.ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.scaffold.SystemBarsConfig

/** How a screen scaffold sits in the window: [Default] keeps its content clear of the system bars. */
class ScaffoldStyle(val insideSystemBars: Boolean) {
    companion object {
        val Default = ScaffoldStyle(insideSystemBars = true)
    }
}

/** The built [ui.scaffold.ScreenScaffold] with its content in a centred column that scrolls when it is taller than the window. */
@Composable
fun ScreenScaffold(style: ScaffoldStyle, content: @Composable () -> Unit) {
    ui.scaffold.ScreenScaffold(SystemBarsConfig(style.insideSystemBars)) {
        Column(Modifier.verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) { content() }
    }
}
