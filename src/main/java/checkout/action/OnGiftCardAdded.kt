/*
 * Checkout action that wraps an AddGiftCardNavResult so it can be dispatched as a CheckoutAction.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult

data class OnGiftCardAdded(val result: AddGiftCardNavResult) : CheckoutAction()
