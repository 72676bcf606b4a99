/*
 * Requests a password reset for the email in the view model's current state, then shows an
 * auto-dismissed information snackbar and sets the forgot button active.
 */
package login

import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState
import ui.snackbar.MessageType

class ForgotPasswordAction(
    private val viewModel: LoginViewModel
) {
    suspend fun execute() {
        val email = viewModel.state.value.email
        // Runs before the state update, so if this call throws, the state is left unchanged.
        viewModel.requestPasswordResetUseCase.requestPasswordReset(email)

        with(viewModel) {
            state.value = state.value.copy(
                isForgotButtonActive = true,
                snackbarState = SnackbarState(
                    state = ui.snackbar.SnackbarState(
                        snackbarType = MessageType.INFORMATION,
                        description = Label.fromResource(R.string.login_screen_forgot_password_email_sent),
                        isAutoDismissed = true
                    )
                )
            )
        }
    }
}
