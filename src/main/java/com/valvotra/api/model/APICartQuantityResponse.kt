/*
 * A response body that carries only the cart quantity, under the "cartQuantity" key.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICartQuantityResponse(
    @Json(name = "cartQuantity")
    val cartQuantity: APICartQuantity
)
