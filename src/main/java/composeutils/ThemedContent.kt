package composeutils

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/** [content] on the theme's surface, in its content colour. */
@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    Surface(content = content)
}
