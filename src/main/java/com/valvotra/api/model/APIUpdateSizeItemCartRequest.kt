/*
 * Moshi request body naming a cart item by product id, sku, store and offer; only itemQuantity may
 * be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUpdateSizeItemCartRequest(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "sku") val sku: APIProductSku,
    @Json(name = "storeId") val storeId: APIStoreId,
    @Json(name = "offerId") val offerId: APIProductOfferId,
    @Json(name = "itemQuantity") val itemQuantity: Int?,
)
