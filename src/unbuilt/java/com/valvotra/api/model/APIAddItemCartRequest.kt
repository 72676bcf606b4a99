package com.valvotra.api.model

import json.JsonName

/**
 * Request body for adding one offer to the cart; itemQuantity may be null, so a quantity is
 * optional.
 */
data class APIAddItemCartRequest(
    @JsonName(name = "id") val id: APIProductId,
    @JsonName(name = "sku") val sku: APIProductSku,
    @JsonName(name = "storeId") val storeId: APIStoreId,
    @JsonName(name = "offerId") val offerId: APIProductOfferId,
    @JsonName(name = "itemQuantity") val itemQuantity: Int?,
)
