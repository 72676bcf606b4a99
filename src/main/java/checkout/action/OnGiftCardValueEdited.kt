/*
 * Checkout action that wraps an EditGiftCardValueNavResult so it can be dispatched as a
 * CheckoutAction.
 */
package checkout.action

import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult

data class OnGiftCardValueEdited(val result: EditGiftCardValueNavResult) : CheckoutAction()
