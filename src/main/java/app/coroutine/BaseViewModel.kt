package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: launches work in [viewModelScope] through [CatchingLaunchBlock]
 * (failures go to onError, cancellation to onCancel) and [BooleanLatchBlock] (a loading flag held
 * while the work runs).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewModel : ViewModel() {

    fun launchCatching(
        block: suspend CoroutineScope.() -> Unit,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onCancel: () -> Unit = {},
    ): Job = viewModelScope.launch(
        block = CatchingLaunchBlock({ block(); onSuccess() }, onCancel, onError, null) as suspend CoroutineScope.() -> Unit,
    )

    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {},
        onCancel: () -> Unit = {},
    ): Job = launchCatching(block, onError = onError, onCancel = onCancel)

    fun launchWithLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {},
        loadingState: MutableStateFlow<Boolean>,
    ): Job = launchCatching(
        block = BooleanLatchBlock(loadingState, block, null) as suspend CoroutineScope.() -> Unit,
        onError = { loadingState.value = false; onError(it) },
    )
}
