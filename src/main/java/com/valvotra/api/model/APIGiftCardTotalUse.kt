/*
 * Pairs a label and a money amount with a gift card type, mapped from JSON by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIGiftCardTotalUse(
    @Json(name = "label")
    val label: String,
    @Json(name = "amount")
    val amount: APIMoney,
    @Json(name = "type")
    val type: APIGiftCardType
)
