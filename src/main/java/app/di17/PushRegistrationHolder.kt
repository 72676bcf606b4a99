package app.di17

import app.ui.actions.CheckoutPaymentFlowController

/**
 * Holds the handler under its push-registration name; the field's type is
 * CheckoutPaymentFlowController.
 */
class PushRegistrationHolder(
    val registerForPushNotificationsHandler: CheckoutPaymentFlowController,
) {
    /** Registers for push with the given state; the enable-notifications screen asks after its choice. */
    fun updateRecord(enabled: Boolean) {
        registerForPushNotificationsHandler.register({}, enabled, false)
    }
}
