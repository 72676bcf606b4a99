/*
 * Moshi model that pairs a service type with a Boolean status.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIService(
    @Json(name = "service")
    val service: APIServiceType,
    @Json(name = "status")
    val status: Boolean,
)
