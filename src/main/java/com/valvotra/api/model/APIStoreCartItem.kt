/*
 * Moshi maps one cart line from JSON: its id, item quantity, product details and price object.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreCartItem(
    @Json(name = "cartItemId")
    val cartItemId: APICartItemId,
    @Json(name = "itemQuantity")
    val itemQuantity: Int,
    @Json(name = "productDetails")
    val productDetails: APIProductCartDetails,
    @Json(name = "price")
    val price: APIProductCartPrice
)
