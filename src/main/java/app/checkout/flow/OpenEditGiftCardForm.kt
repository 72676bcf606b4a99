/*
 * Intent to open the value editor for one gift card. The view model ignores it until market
 * details have loaded.
 */
package app.checkout.flow

import app.compose.GiftCardViewEntity

class OpenEditGiftCardForm(
    val card: GiftCardViewEntity,
) : CheckoutIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenEditGiftCardForm) return false

        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        return card.hashCode()
    }

    override fun toString(): String {
        return "OpenEditGiftCardForm(card=$card)"
    }
}
