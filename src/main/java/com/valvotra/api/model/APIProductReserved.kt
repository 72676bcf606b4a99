/*
 * Wraps the JSON orderNumber field of a reservation reply in a typed value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductReserved(
    @Json(name = "orderNumber") val orderNumber: APIOrderNumber
)
