/*
 * Applies the chosen payment method through onPaymentMethodChosen, then emits the
 * set-payment-method performance event. If the first call throws, no event is emitted.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult

internal suspend fun CheckoutSummaryViewModel.handlePaymentMethod(paymentMethod: ChoosePaymentMethodNavResult) {
        onPaymentMethodChosen(paymentMethod)
        performanceService.emit(CheckoutSummaryEvents.setPaymentMethodEvent)
    }
