/*
 * Action carrying the gift card entity, used to open its edit form.
 */
package checkout.action

import app.compose.GiftCardViewEntity

data class OpenEditGiftCardForm(val card: GiftCardViewEntity) : CheckoutAction()
