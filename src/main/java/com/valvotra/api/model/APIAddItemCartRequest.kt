/*
 * Request body naming the product, SKU, store and offer to add to the cart, with each property
 * bound to its JSON key.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAddItemCartRequest(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "sku") val sku: APIProductSku,
    @Json(name = "storeId") val storeId: APIStoreId,
    @Json(name = "offerId") val offerId: APIProductOfferId,
    @Json(name = "itemQuantity") val itemQuantity: Int?,
)
