/*
 * Checkout action wrapping a ChooseParcelshopPointNavResult for another selected delivery point.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult

data class OnAnotherDeliveryPointSelected(
    val result: ChooseParcelshopPointNavResult
) : CheckoutAction()
