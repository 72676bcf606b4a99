/*
 * Describes one store's cart as Moshi reads it from JSON: item quantity, store details, offered
 * delivery methods and the chosen one, chosen point, price and items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Non-nullable properties must be present in the JSON, while delivery time, selection and price
 * may be missing or null.
 */
data class APIStoreCartsWithDeliveryInfo (
    @Json(name = "storeCartQuantity") val storeCartQuantity: APICartQuantity,
    @Json(name = "deliveryTime") val deliveryTime: String?,
    @Json(name = "store") val store: APIStoreBasicInfo,
    @Json(name = "deliveryMethods") val deliveryMethods: List<APIDeliveryMethodsPerStore>,
    @Json(name = "selectedDeliveryMethodId") val selectedDeliveryMethodId: APIDeliveryMethodId?,
    @Json(name = "selectedPoint") val selectedPoint: APISelectedPoint?,
    @Json(name = "price") val price: APIMoney?,
    @Json(name = "items") val items: List<APIStoreCartItem>,
)
