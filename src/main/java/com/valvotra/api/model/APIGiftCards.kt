/*
 * Groups the cards with their per-type totals and a nullable disabled-reason string, all mapped
 * from JSON by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIGiftCards(
    @Json(name = "giftCardsDisabledReason")
    val giftCardsDisabledReason: String?,
    @Json(name = "totalAmountUsedFromCards")
    val totalAmountUsedFromCards: List<APIGiftCardTotalUse>,
    @Json(name = "cards")
    val cards: List<APIGiftCard>
)
