package ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a screen sits among the system bars: inside them (padded clear of them) or drawn under them. */
class SystemBarsConfig(val insideSystemBars: Boolean)

/** A full screen on the theme's background, with its content kept clear of the system bars when asked. */
@Composable
fun ScreenScaffold(config: SystemBarsConfig, content: @Composable () -> Unit) {
    val modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    Box(if (config.insideSystemBars) modifier.systemBarsPadding() else modifier) {
        content()
    }
}
