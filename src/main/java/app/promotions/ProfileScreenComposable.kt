package app.promotions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.button.TopBarWithTitle
import app.layout.ScreenContainer
import app.style.ContainerStyle

// `PromotionsScreenContent`'s frame: the top bar with the title and back, the content under it in the
// room left (each of the caller's states scrolls on its own, so it is not scrolled here).
@Composable
internal fun ProfileScreenComposable(
    title: String,
    onBackPressed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ScreenContainer(style = remember { ContainerStyle(false) }) {
        Column(Modifier.fillMaxSize()) {
            TopBarWithTitle(null, title, onBackPressed, null, false, null, null)
            Column(Modifier.fillMaxWidth().weight(1f)) { content() }
        }
    }
}
