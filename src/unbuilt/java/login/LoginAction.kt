/*
 * Submits a login attempt and turns the use case result into screen state. On LoginSuccess the
 * view model's loginAndNavigate takes over. A PasswordFormFailure marks the password field as
 * failed, and a SnackbarFailure shows an error snackbar. Both failures send a
 * GenericLoginErrorEvent to analytics before the state changes.
 */
package login

import analytics.event.GenericLoginErrorEvent
import button.ButtonState
import com.valvotra.thesign.resources.Label
import app.user.Password
import loginresult.LoginSuccess
import login2.PasswordFormFailure
import login2.SnackbarFailure
import inputstyle.PasswordInputStyle
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState
import ui.snackbar.MessageType
import analytics.tracking.AnalyticsTracker

class LoginAction(
    private val viewModel: LoginViewModel,
    private val email: String
) {
    suspend fun execute() {
        // The address comes from viewModel.args.email, and the constructor's email argument is
        // wrapped as the Password.
        when (val signUpSuccess = viewModel.loginUseCase.signUp(viewModel.args.email, Password(email))) {
            is LoginSuccess -> with(viewModel) {
                loginAndNavigate()
            }

            is PasswordFormFailure -> {
                AnalyticsTracker.track(GenericLoginErrorEvent(signUpSuccess.passwordErrorMessage, "email"))

                with(viewModel) {
                    // Only the password style, its error text and the button change; the button
                    // stays DISABLED until some other update sets it.
                    state.value = state.value.copy(
                        passwordInputStyle = PasswordInputStyle.ERROR,
                        passwordInputErrorText = Label.fromText(signUpSuccess.passwordErrorMessage),
                        loginButtonState = ButtonState.DISABLED
                    )
                }
            }

            is SnackbarFailure -> {
                AnalyticsTracker.track(GenericLoginErrorEvent(signUpSuccess.message, "email"))

                with(viewModel) {
                    // The button goes back to ACTIVE, and the snackbar is not auto-dismissed and
                    // carries a CLOSE action. A null title from the failure gives no title label.
                    state.value = state.value.copy(
                        loginButtonState = ButtonState.ACTIVE,
                        snackbarState = SnackbarState(
                            state = ui.snackbar.SnackbarState(
                                snackbarType = MessageType.ERROR,
                                description = Label.fromText(signUpSuccess.message),
                                title = signUpSuccess.title?.let { Label.fromText(it) },
                                buttonText = Label.fromResource(R.string.snackbar_error_action_close),
                                isAutoDismissed = false
                            ),
                            action = SnackbarAction.CLOSE
                        )
                    )
                }
            }
        }
    }
}
