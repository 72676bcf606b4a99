package cms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppTheme

/** A section's header row: its [content] (the title) across the width, at the screen's padding. */
@Composable
fun CmsHeaderComponent(content: @Composable () -> Unit) {
    val spacing = LocalAppTheme.current.spacing
    Box(Modifier.fillMaxWidth().padding(horizontal = spacing.horizontalPadding, vertical = spacing.small)) {
        content()
    }
}
