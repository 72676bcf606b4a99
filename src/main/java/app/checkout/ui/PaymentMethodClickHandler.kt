/*
 * Wraps a payment-section click as a plain () -> Unit: only when isApplied is false and isEligible
 * is true does it log an event, the change-payment one if cashbackInfo is present and otherwise
 * the choose-payment one, and then call onClick; in every other case the click does nothing.
 */
package app.checkout.ui

import analytics.event.CheckoutChangePaymentEvent
import analytics.event.CheckoutChoosePaymentEvent
import analytics.tracking.AnalyticsTracker
import app.checkout.state.PaymentMethodViewEntity

class PaymentMethodClickHandler(
    private val isApplied : Boolean,
    private val isEligible : Boolean,
    private val cashbackInfo: PaymentMethodViewEntity?,
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (!isApplied && isEligible) {
            if (cashbackInfo != null){
                AnalyticsTracker.track(CheckoutChangePaymentEvent())
            }else{
                AnalyticsTracker.track(CheckoutChoosePaymentEvent())
            }
            onClick()
        }
    }
}
