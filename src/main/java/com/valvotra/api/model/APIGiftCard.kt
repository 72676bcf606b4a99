/*
 * Holds one gift card as Moshi maps it to and from JSON: its number, covered and balance amounts,
 * type and two flags, each under a key matching its property name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIGiftCard(
    @Json(name = "cardName")
    val cardName: String,
    @Json(name = "cardNumber")
    val cardNumber: APIGiftCardNumber,
    @Json(name = "covered")
    val covered: APIMoney,
    @Json(name = "balance")
    val balance: APIMoney,
    @Json(name = "type")
    val type: APIGiftCardType,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "amountEditable")
    val amountEditable: Boolean
)
