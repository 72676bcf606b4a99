/*
 * Checkout action wrapping a ChooseDeliveryMethodNavResult, the type handleDeliveryMethod accepts.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult

data class ChooseDeliveryMethod(
    val result: ChooseDeliveryMethodNavResult
) : CheckoutAction()
