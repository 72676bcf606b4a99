/*
 * Checkout intent carrying the payment-method result handed back by navigation.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult

data class ChoosePaymentMethod(val result: ChoosePaymentMethodNavResult) : CheckoutIntent()
