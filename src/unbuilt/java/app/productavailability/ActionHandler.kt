/*
 * Zero-argument callback that clears focus on host and then sends one action to onEvent, chosen by
 * the integer kind. Kind 0 sends ScreenAction, and kind 1 records an email choose-method analytics
 * event first. Kinds 2 to 4 send the keyboard-go, agreement and back actions.
 */
package app.productavailability

import analytics.event.GenericAuthenticationChooseMethodEvent
import analytics.tracking.AnalyticsTracker
import app.forms.KeyboardActionGo
import app.membership2.BackAction
import app.register.screen.AgreementScreenAction
import app.ui.focus.FocusController
import app.ui.setnewpassword.ShowSizeAction
import login.ClosePopupAction

class ActionHandler(
    val host: FocusController,
    val onEvent: (Any) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Every branch clears focus before it sends its event.
                host.clearFocus()
                onEvent(ScreenAction)
            }
            1 -> {
                AnalyticsTracker.track(GenericAuthenticationChooseMethodEvent("email"))
                host.clearFocus()
                onEvent(ClosePopupAction)
            }
            2 -> {
                host.clearFocus()
                onEvent(KeyboardActionGo)
            }
            3 -> {
                host.clearFocus()
                onEvent(AgreementScreenAction)
            }
            4 -> {
                host.clearFocus()
                onEvent(BackAction)
            }
            else -> {
                host.clearFocus()
                onEvent(ShowSizeAction)
            }
        }
    }
}
