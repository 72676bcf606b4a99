/*
 * Request body pairing a subscription gift card's number with its required PIN.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIActivateSubscriptionRequest(
    @Json(name = "cardNumber")
    val cardNumber: APISubscriptionGiftCardNumber,
    @Json(name = "cardPin")
    val cardPin: APISubscriptionGiftCardPin
)
