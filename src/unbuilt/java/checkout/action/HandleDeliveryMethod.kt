/*
 * Applies the chosen delivery method through onDeliveryMethodChosen, then emits the
 * set-delivery-method performance event. If the first call throws, no event is emitted.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult

internal suspend fun CheckoutSummaryViewModel.handleDeliveryMethod(
        deliveryMethodResult: ChooseDeliveryMethodNavResult
    ) {
        onDeliveryMethodChosen(deliveryMethodResult)
        performanceService.emit(CheckoutSummaryEvents.setDeliveryMethodEvent)
    }
