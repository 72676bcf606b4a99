/*
 * Serializable record of a labelled amount used, tagged with a ConfigKind.
 */
package app.giftcard

import java.io.Serializable
import app.money.Price

data class GiftCardTotalUse(
    val label: String,
    val amount: Price,
    val type: ConfigKind
) : Serializable
