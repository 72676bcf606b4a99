/*
 * Routes results of an ElveRix load back to its view model: a Throwable ends loading, is logged
 * under the external category and becomes an error entity with a try-again action, while a
 * returned view model triggers another Load. Each error replaces errorViewEntity and clears
 * updateType in a copy of the current screen state, keeping its other fields.
 */
package app.elverix

import errors.AppErrorSessionExpired
import errors.toAppError
import app.logging.LogCategory
import app.logging.LogDispatcher
import app.ui.apperror.ErrorButtonAction
import app.ui.apperror.ErrorIcon
import app.ui.apperror.toAppErrorViewEntity
import appupdate.withTryAgainAction
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import elverix.ElveRixIntent
import pl.jaltavik.eobuwieapp.R

/**
 * Being a (Any) -> Unit, an instance can be passed straight in as an onError callback.
 */
class ElveRixResultHandler(private val viewModel: ElveRixViewModel) : (Any) -> Unit {

    /**
     * Any value that is neither a Throwable nor a ElveRixViewModel is ignored; a
     * ElveRixViewModel value restarts loading.
     */
    override fun invoke(it: Any) {
        when (it) {
            is Throwable -> failure(it)
            is ElveRixViewModel -> viewModel.onIntent(ElveRixIntent.Load)
        }
    }

    private fun failure(it: Throwable) {
        viewModel.loadingState.value = false
        LogDispatcher.logError("ElveRix - failure.", it, LogCategory.EXTERNAL)
        when (val appError = it.toAppError()) {
            is AppErrorSessionExpired -> {
                // A session-expired error does not use its own mapping; it always gets the
                // unexpected-app-logic texts, a refresh button and no back button.
                viewModel.screenState.value = viewModel.screenState.value.copy(
                    errorViewEntity = AppErrorViewEntity(
                        title = Label.fromResource(R.string.fullscreen_error_unexpected_app_logic_title),
                        description = Label.fromResource(R.string.fullscreen_error_unexpected_app_logic_message),
                        buttonText = Label.fromResource(R.string.fullscreen_error_action_try_again),
                        lightIcon = ErrorIcon.LOADING_FAILED,
                        darkIcon = ErrorIcon.LOADING_FAILED,
                        buttonActionType = ErrorButtonAction.REFRESH,
                        isBackButtonVisible = false,
                        initAction = AppErrorViewEntity.InitAction.None
                    ).withTryAgainAction(),
                    updateType = null
                )

            }

            else -> {
                // Every other error uses the view entity mapped from its own AppError.
                viewModel.screenState.value = viewModel.screenState.value.copy(
                    errorViewEntity = appError.toAppErrorViewEntity().withTryAgainAction(),
                    updateType = null
                )

            }
        }
    }

}
