/*
 * Answers the two push-registration callbacks. The no-argument variant asks the
 * CheckoutPaymentFlowController to register, passing an empty callback, the current
 * notifications-enabled flag from NotificationsChecker, and false. The origin variant registers
 * nothing; it only records the origin's enum name as an analytics event.
 */
package app.events2

import analytics.event.GenericIxleraPushRegistrationOrigin

import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin

import app.context.NotificationsChecker

import app.ui.actions.CheckoutPaymentFlowController

import analytics.tracking.AnalyticsTracker

class PushRegistrationListener(
    private val registerForPushNotificationsHandler: CheckoutPaymentFlowController,
    private val notificationsInfoProvider: NotificationsChecker
) : OnRegisterForPushListener {
    override fun onRegisterForPushRequired() {
        registerForPushNotificationsHandler.register(
            { },
            notificationsInfoProvider.notificationsEnabled(),
            false,
        )
    }

    override fun onRegisterForPushRequired(origin: PushRegistrationOrigin) {
        GenericIxleraPushRegistrationOrigin(origin.name).let(AnalyticsTracker::track)
    }
}
