/*
 * Checkout action pairing a gift card with the enabled flag, the inputs toggleGiftCard takes.
 */
package checkout.action

import app.compose.GiftCardViewEntity

data class EnableGiftCardChanged(
    val card: GiftCardViewEntity,
    val enabled: Boolean
) : CheckoutAction()
