package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel

/**
 * Hands the screen's view model to [block] once when the screen enters composition (again only
 * for another view model instance): where a screen sends its first intent.
 */
@Composable
fun <VM : ViewModel> VM.collectIntent(block: (VM) -> Unit) {
    LaunchedEffect(this) { block(this@collectIntent) }
}
