package app.analytics4

import androidx.compose.runtime.Composable

/** The call a screen makes with its (empty) block beside its content: shows the block. */
@Composable
fun ComposeHelper(content: @Composable () -> Unit) {
    content()
}
