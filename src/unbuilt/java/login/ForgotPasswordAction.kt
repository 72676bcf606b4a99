package login

import com.valvotra.thesign.resources.Label
import message.MessageType
import message.SnackbarMessage
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState

class ForgotPasswordAction(
    private val viewModel: LoginViewModel
) {
    suspend fun execute() {
        val email = viewModel.state.value.email
        // The reset request finishes before the state changes, so a failure that propagates leaves
        // the screen unchanged.
        viewModel.requestPasswordResetUseCase.requestPasswordReset(email)

        with(viewModel) {
            // Reads and writes state.value in one expression; an update made elsewhere between
            // read and write is overwritten.
            state.value = state.value.copy(
                isForgotButtonActive = true,
                snackbarState = SnackbarState(
                    snackbarState = SnackbarMessage(
                        snackbarType = MessageType.INFORMATION,
                        title = Label.fromResource(R.string.login_screen_forgot_password_email_sent),
                        isAutoDismissed = true
                    )
                )
            )
        }
    }
}
