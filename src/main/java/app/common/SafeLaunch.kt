package app.common

import app.coroutine.BaseViewModel
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.toAppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [BaseViewModel.launchWithLoading] for screens that show a failure as an error view: loadingState
 * is held while [block] runs, and a thrown error reaches onError as its [AppErrorViewEntity].
 */
fun BaseViewModel.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (AppErrorViewEntity) -> Unit = {},
    loadingState: MutableStateFlow<Boolean>,
): Job = launchWithLoading(
    block = block,
    onError = { onError(AppErrorViewEntityMapper.create(it.toAppError())) },
    loadingState = loadingState,
)
