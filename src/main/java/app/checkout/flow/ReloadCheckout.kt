/*
 * Checkout intent that carries a checkout summary navigation result as its only payload.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenNavResult

data class ReloadCheckout(val args: CheckoutScreenNavResult.CheckoutSummaryNavResult) : CheckoutIntent()
