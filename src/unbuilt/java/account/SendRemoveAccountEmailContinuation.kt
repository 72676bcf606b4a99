/*
 * Sends the account-removal request as an e-mail, written as a suspend state machine over the view
 * model. It first awaits the current user. It then asks the navigator to open an e-mail whose
 * subject names the user's address and whose body is the typed text. If no e-mail app can take the
 * request, it puts an error snackbar into the view model's state and logs the failure.
 */
package account

import android.content.ActivityNotFoundException
import com.valvotra.thesign.resources.Label
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import app.measure.LabelFactory
import logging.Logger
import app.lazy2.t_2
import pl.jaltavik.eobuwieapp.R
import app.logging.LogCategory
import snackbar.MessageType
import snackbar.SnackbarMessage
import snackbar.SnackbarAction
import snackbar.SnackbarState
import app.user.User
import vf0.j_2
import yi0.d0_2

class SendRemoveAccountEmailContinuation(
    val viewModel: AccountRemoveSubmitViewModel,
    continuation: Continuation<*>?
) : j_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 once the user lookup has been started.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        SendRemoveAccountEmailContinuation(viewModel, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets a new instance, so every run starts with label 0.
        return (create(p1 as d0_2, p2 as Continuation<*>) as SendRemoveAccountEmailContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = uf0.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        val viewModel = this.viewModel
        // Any label other than 0 or 1 means the coroutine was resumed without a prior invoke.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
            t_2.b(outcome)
        } else {
            t_2.b(outcome)
            val getCurrentUserUseCase = viewModel.getCurrentUserUseCase
            // Set before the call, so a suspended lookup resumes into the label-1 branch and skips
            // straight to the result.
            label = 1
            outcome = getCurrentUserUseCase.execute(false, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null user gives an empty address in the subject.
        val user = outcome as User?
        val userEmail = user?.email ?: ""
        try {
            val moduleNavigator = viewModel.moduleNavigator
            val text = viewModel.state.value.inputText
            moduleNavigator.sendEmail(
                Label.resource(R.string.account_remove_submit_screen_email_subject, userEmail),
                LabelFactory.fromText(text)
            )
        } catch (exception: ActivityNotFoundException) {
            // No e-mail app can handle the request: show an error snackbar instead.
            val title = Label.resource(R.string.snackbar_error_no_email_client_title)
            val message = Label.resource(R.string.snackbar_error_no_email_client_message)
            val type = MessageType.ERROR
            val closeAction = Label.resource(R.string.snackbar_error_action_close)
            val snackbarMessage = SnackbarMessage(type, message, title, closeAction, false)
            val snackBarState = SnackbarState(snackbarMessage, SnackbarAction.CLOSE, null)
            val state = viewModel.state
            // Passes a copy of the current state with only the snackbar replaced, so the typed
            // text is kept.
            state.j(null, state.value.copy(snackBarState = snackBarState))
            val registry = Logger.registry
            Logger.error(
                "[AccountRemoveSubmitScreen - send remove account request] No email client activity found",
                exception,
                LogCategory.ALL
            )
        }
        return Unit
    }
}
