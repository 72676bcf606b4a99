package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import errors.AppError
import errors.toAppError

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

/**
 * Runs action like [execSafe] with [toggleLoading] set while it runs; a failure reaches onError as
 * the app's error for it.
 */
fun ViewModel.unsafeLaunch(
    toggleLoading: MutableStateFlow<Boolean>,
    onError: (AppError) -> Unit,
    action: suspend CoroutineScope.() -> Unit,
): Job = execSafe(
    block = {
        toggleLoading.value = true
        try {
            action()
        } finally {
            toggleLoading.value = false
        }
    },
    onError = { onError(it.toAppError()) },
)
