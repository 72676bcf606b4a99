/*
 * Immutable, serializable snapshot of one gift card: its number, balance, covered amount, display
 * flags and configuration kind.
 */
package app.compose

import app.giftcard.ConfigKind
import app.giftcard.GiftCardNumber
import java.io.Serializable
import app.money.Price

data class GiftCardViewEntity(
    val cardNumber: GiftCardNumber,
    val balance: Price,
    val covered: Price,
    val enabled: Boolean,
    val amountEditable: Boolean,
    val type: ConfigKind,
    val active: Boolean
) : Serializable
