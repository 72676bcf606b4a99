/*
 * Serializable value data for one gift card: number, covered and balance prices, kind, two flags.
 */
package app.giftcard

import java.io.Serializable
import app.money.Price

data class GiftCard(
    val cardName: String,
    val cardNumber: GiftCardNumber,
    val covered: Price,
    val balance: Price,
    val type: ConfigKind,
    val enabled: Boolean,
    val amountEditable: Boolean
) : Serializable
