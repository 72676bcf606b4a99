/*
 * Bundles the cards, the used totals and an optional disabled reason.
 */
package app.giftcard

import java.io.Serializable

data class GiftCards(
    val giftCardsDisabledReason: String?,
    val totalAmountUsedFromCards: List<GiftCardTotalUse>,
    val cards: List<GiftCard>
) : Serializable
