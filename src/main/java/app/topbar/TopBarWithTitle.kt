package app.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.button.TopBarStyle

/** How a top bar shows its title; the screens ask only for plain title text. */
enum class TopBarTitleType {
    TITLE_TEXT,
}

/** The top bar in the named form the add-discount screen calls: the title and the back action on the given colour. */
@Composable
fun TopBarWithTitle(
    type: TopBarStyle,
    titleType: TopBarTitleType,
    title: String,
    backgroundColor: Color = Color.Transparent,
    onBackPressed: () -> Unit,
) {
    Box(Modifier.background(backgroundColor)) {
        app.button.TopBarWithTitle(null, title, onBackPressed, null, false, null, null)
    }
}
