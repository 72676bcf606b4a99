/*
 * Intent carrying a gift card and the wanted enabled flag. Equality, hashing and text use both
 * fields, the way a data class would.
 */
package app.checkout.flow

import app.compose.GiftCardViewEntity

class EnableGiftCardChanged(
    val card: GiftCardViewEntity,
    val enabled: Boolean,
) : CheckoutIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableGiftCardChanged) return false

        if (card != other.card) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // For a card hash of 7 and enabled true (Boolean hash 1231), this yields 31*7+1231 = 1448.
        var result = card.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnableGiftCardChanged(card=$card, enabled=$enabled)"
    }
}
