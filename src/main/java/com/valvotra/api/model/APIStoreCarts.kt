/*
 * Moshi maps one store's group within a cart: its quantity, store info and item list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Delivery time and badge may be null.
 */
data class APIStoreCarts(
    @Json(name = "storeCartQuantity")
    val storeCartQuantity: APICartQuantity,
    @Json(name = "deliveryTime")
    val deliveryTime: String?,
    @Json(name = "store")
    val store: APIStoreBasicInfo,
    @Json(name = "storeInfoBadge")
    val storeInfoBadge: APIStoreInfoBadge?,
    @Json(name = "items")
    val items: List<APIStoreCartItem>
)
