package app.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs [onBind] with this view model once when the screen that composes it first shows it (again
 * only for another view model), so a screen starts its view model's work from the screen.
 */
@Composable
fun <VM : BaseViewModel> VM.bindCompose(onBind: (VM) -> Unit) {
    LaunchedEffect(this) { onBind(this@bindCompose) }
}
