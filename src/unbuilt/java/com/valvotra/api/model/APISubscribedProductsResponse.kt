package com.valvotra.api.model

import json.JsonName

/**
 * Subscribed product SKUs arrive under the JSON key "items", not "products".
 */
data class APISubscribedProductsResponse(
    @JsonName(name = "items")
    val items: List<APIProductSku>
)
