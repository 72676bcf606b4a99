/*
 * Holds a payment status as a raw string, with an optional description that may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPaymentStatusResponse(
    @Json(name = "status")
    val status: String,

    @Json(name = "description")
    val description: String?
    )
