/*
 * Submits the new password using the reset token and customer id held by the view model. On
 * success it tracks an analytics event and navigates to the login-or-register chooser with Home as
 * the post-login destination. It writes the view model's shared state flow so the button shows
 * loading during the request.
 */
package app.ui.setnewpassword

import analytics.event.GenericSaveNewPasswordEvent
import com.valvotra.api.model.APICustomerId
import com.valvotra.api.model.APIPassword
import com.valvotra.api.model.APIResetPassword
import com.valvotra.api.model.APIResetToken
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import app.forms.LoginOrRegisterChooserScreen
import kotlinx.coroutines.CoroutineScope
import button.ButtonState
import yz.AnalyticsTracker

internal class SubmitNewPasswordJob(
    private val screen: SetNewPasswordViewModel,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The button shows a loading state before the request starts, so it cannot be pressed
        // while the reset is in flight.
        screen.state.value = screen.state.value.copy(saveNewPasswordButtonState = ButtonState.LOADING)

        val input = APIResetPassword(
            customerId = APICustomerId(screen.customerId),
            resetToken = APIResetToken(screen.resetToken),
            password = APIPassword(password)
        )
        // The finally block returns the button to ACTIVE even when resetPassword throws. The
        // exception still propagates, so analytics and navigation run only after a successful
        // reset.
        try {
            screen.setNewPasswordUseCase.resetPassword(input = input)
        } finally {
            screen.state.value = screen.state.value.copy(saveNewPasswordButtonState = ButtonState.ACTIVE)
        }

        AnalyticsTracker.track(GenericSaveNewPasswordEvent())
        screen.moduleNavigator.navigateSingleTop(
            LoginOrRegisterChooserScreen.createRoute(
                LoginOrRegisterChooserArgs(PostLoginDestination.Home)
            )
        )
    }
}
