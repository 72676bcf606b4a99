/*
 * Loads the signed-in user and requests a password reset for that user's email, exposing the
 * results through two state flows. Each update by this view model leaves the screen state holding
 * either the user or an error view entity, not both. The snackbar flow carries a one-off
 * confirmation that ClearMessage resets. Password reset depends on LoadUser having succeeded
 * first, because it reads the email from the current state.
 */
package mydata

import app.auth2.RequestPasswordResetUseCase
import app.auth2.UserSessionRefresher
import app.coroutine.BaseViewModel
import app.navigation.ScreenNavigator
import app.ui.apperror.toAppErrorViewEntity
import app.user.User
import app.viewmodel.execSafe
import com.valvotra.thesign.resources.Label
import errors.toAppError
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState
import ui.snackbar.MessageType

class MyDataViewModel(
    moduleNavigator: ScreenNavigator,
    private val getCurrentUserUseCase: UserSessionRefresher,
    private val passwordResetUseCase: RequestPasswordResetUseCase,
) : BaseViewModel() {

    val messageState = MutableStateFlow<SnackbarState?>(null)
    val state = MutableStateFlow(MyDataScreenState())

    fun onIntent(intent: MyDataIntent) {
        when (intent) {

            ClearMessage -> {
                messageState.value = null
            }

            LoadUser -> {
                loadUser()
            }

            SubmitPasswordChange -> {
                userRequestPasswordReset()
            }

        }
    }

    private fun loadUser() {
        execSafe(
            block = {
                val user = getCurrentUserUseCase(false)
                if (user != null) {
                    onUserReceived(user)
                } else {
                    // A null user is treated like a failure, so the screen shows an error instead
                    // of an empty form.
                    onError(Throwable("Retrieved user object is null."))
                }
            },
            onError = ::onError,
        )
    }

    private fun userRequestPasswordReset() {
        execSafe(
            block = {
                val email = state.value.user?.email ?: return@execSafe
                passwordResetUseCase.requestPasswordReset(email)
                messageState.value = SnackbarState(
                    ui.snackbar.SnackbarState(
                        snackbarType = MessageType.INFORMATION,
                        description = Label.fromResource(R.string.account_my_data_screen_change_password_success_label)
                    ),
                    SnackbarAction.CLOSE,
                    null,
                )
            },
            onError = ::onError,
        )
    }

    private fun onError(throwable: Throwable) {
        val errorViewEntity = throwable.toAppError().toAppErrorViewEntity()
        state.value = state.value.copy(user = null, appErrorViewEntity = errorViewEntity)
    }

    private fun onUserReceived(data: User) {
        state.value = state.value.copy(user = data, appErrorViewEntity = null)
    }

}
