/*
 * Composables for a full-screen snackbar host. A background image and a theme-dependent decoration
 * are layered under a glyph overlay, and a snackbar above them shows the current state from a
 * flow.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.isDarkTheme
import app.image2.ImageOptions
import app.image2.ResourceImage
import app.overlay.GlyphOverlay
import app.snackbar.AppSnackbar
import app.snackbar.SnackbarState
import app.theme.LocalResources
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ColorSwatches() {
    ResourceImage(
        resource = LocalResources.current.getBackground().value,
        modifier = Modifier.fillMaxSize(),
        imageOptions = ImageOptions(contentScale = e2.k_2.a)
    )
    // Both images fill the whole box, and the decoration is drawn after the background, so it sits
    // on top.
    val decorations = LocalResources.current.getDecorations().value
    ResourceImage(
        resource = if (isDarkTheme()) {
            decorations.getYellowSmall().value
        } else {
            decorations.getRedSmall().value
        },
        modifier = Modifier.fillMaxSize(),
        imageOptions = ImageOptions(contentScale = e2.k_2.g)
    )
}

@Composable
fun SnackbarHost(
    snackbarStateFlow: StateFlow<SnackbarState>,
    callback: (SnackbarState) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        ColorSwatches()
        GlyphOverlay(glyphSpec = null)
        val snackbarModifier = za.j_2.u(Modifier, a0.r1_2())
        // Collecting the flow recomposes the snackbar whenever a new state is emitted.
        val snackbarState by snackbarStateFlow.collectAsState()
        AppSnackbar(
            snackbarState = snackbarState,
            onSnackbarActionClick = { },
            modifier = snackbarModifier,
            onSnackbarDismissedListener = { callback(it) }
        )
    }
}
