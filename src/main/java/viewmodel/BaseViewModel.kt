package viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.base.common.core.model.PositiveMessage
import pl.jaltavik.base.common.core.model.errormessage.ErrorMessage

/**
 * Base of the home item and account view models: the launch helpers of [app.coroutine.BaseViewModel]
 * plus a loading flag that [startLoading] raises (callers clear it when their work ends) and the
 * last error that [handleError] hands to the screen; a silent error is dropped, so a failed
 * background action (a favourite toggle) shows nothing.
 */
abstract class BaseViewModel : app.coroutine.BaseViewModel() {

    val loadingContent = MutableStateFlow(false)

    val errorContent = MutableStateFlow<Throwable?>(null)

    /** A message for the screen to show: a done action, or one that failed. */
    val successMessage = MutableStateFlow<PositiveMessage?>(null)

    val errorMessage = MutableStateFlow<ErrorMessage?>(null)

    fun startLoading() {
        loadingContent.value = true
    }

    fun handleError(e: Throwable, silent: Boolean = false) {
        if (!silent) errorContent.value = e
    }
}
