/*
 * Response body whose JSON "items" array is parsed into APIProductSku entries.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISubscribedProductsResponse(
    @Json(name = "items")
    val items: List<APIProductSku>
)
