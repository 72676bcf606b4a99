package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.AppError
import errors.toAppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs block in the view model's scope; a failure other than cancellation reaches invokeOnError
 * as its [AppError].
 */
fun ViewModel.launch(invokeOnError: (AppError) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            invokeOnError(e.toAppError())
        }
    }
