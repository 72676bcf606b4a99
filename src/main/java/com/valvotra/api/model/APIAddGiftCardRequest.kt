package com.valvotra.api.model

import com.squareup.moshi.Json

/**
    Request parameters used for adding a gift card
    @property cardNumber Gift card number
    @property cardPin Gift card PIN
 */
data class APIAddGiftCardRequest(
    @Json(name = "cardNumber")
    val cardNumber: APIGiftCardNumber,
    @Json(name = "cardPin")
    val cardPin: APIGiftCardPin?
)
