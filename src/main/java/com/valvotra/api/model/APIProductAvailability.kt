/*
 * Pairs one product size with its availability status for Moshi mapping.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAvailability(
    @Json(name = "size") val size: APIProductSize,
    @Json(name = "status") val status: APIProductAvailabilityStatus
)
