package com.valvotra.api.model

import json.JsonName

/**
 * Request body for adding a subscription to the cart, chosen only by its type.
 */
data class APIAddSubscriptionToCartRequest(
    @JsonName(name = "subscriptionType") val subscriptionType: APISubscriptionType,
)
