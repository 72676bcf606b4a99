/*
 * Checkout action wrapping a ChoosePaymentMethodNavResult, the type handlePaymentMethod accepts.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult

data class ChoosePaymentMethod(
    val result: ChoosePaymentMethodNavResult
) : CheckoutAction()
