/*
 * Request body that adds a subscription of one type to the cart.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAddSubscriptionToCartRequest(
    @Json(name = "subscriptionType") val subscriptionType: APISubscriptionType,
)
