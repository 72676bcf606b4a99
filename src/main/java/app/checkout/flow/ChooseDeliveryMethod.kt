/*
 * Checkout intent carrying the delivery-method result returned from navigation.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult

data class ChooseDeliveryMethod(
    val result: ChooseDeliveryMethodNavResult
) : CheckoutIntent()
