/*
 * Moshi model with one field, the cart id, under the JSON key cartId.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMigrateCartIdRequest(
    @Json(name = "cartId")
    val cartId: APICartId
)
