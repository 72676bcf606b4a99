package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; a failure goes to onError instead of the scope, a
 * cancellation is passed on.
 */
fun ViewModel.execSafe(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
