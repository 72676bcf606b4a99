package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.style.ContainerStyle

/**
 * Fills the window with the screen's content; a fullscreen style lets it reach under the system
 * bars.
 */
@Composable
fun ScreenContainer(style: ContainerStyle, content: @Composable () -> Unit) {
    val modifier = if (style.fullscreen) Modifier.fillMaxSize() else Modifier.fillMaxSize().safeDrawingPadding()
    Box(modifier) { content() }
}
